package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.opera.android.custom_views.StylingTextView;

/**
 * Shows the message a pairing session sends to the user's other device (TouchUnlockListener): the
 * code to pass on; the handler gets the other device's answer.
 */
public final class SendCodeFragment extends Fragment {
    public final String message;
    public final ResponseHandler handler;

    public SendCodeFragment(String message, ResponseHandler handler) {
        this.message = message;
        this.handler = handler;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        StylingTextView view = new StylingTextView(inflater.getContext());
        view.setText(message);
        return view;
    }
}
