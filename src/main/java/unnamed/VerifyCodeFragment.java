package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.browser.operb.R;
import com.opera.api.Callback;

/**
 * The flow screen that shows a connect session's code ("flow-code-verification"). Its button is
 * enabled while matchEnabled holds true; a tap shows the spinner and answers resultCallback once
 * with false.
 */
public final class VerifyCodeFragment extends FlowBaseFragment {
    public static final int UNSET_MODE = 0;

    public int mode = UNSET_MODE;
    public LiveData<String> code;
    public String contact;
    public LiveData<Boolean> matchEnabled;
    public Callback<Boolean> resultCallback;

    public TextView codeView;
    public View spinner;
    public View button;

    @Override
    public final void setupContent(LayoutInflater inflater, ViewGroup parent) {
        inflater.inflate(R.layout.flow_verify_code_content, parent);
        codeView = parent.findViewById(R.id.verify_code_text);
        spinner = parent.findViewById(R.id.verify_code_spinner);
        button = parent.findViewById(R.id.verify_code_button);
        button.setOnClickListener(new DispatchingClickListener(this, 17));
        if (code != null) {
            code.observe(getViewLifecycleOwner(), new MultiTaskListener(this, 13));
        }
        if (matchEnabled != null) {
            matchEnabled.observe(getViewLifecycleOwner(), new CallbackDispatcher4(this, 9));
        }
    }

    public final void showCode(String value) {
        codeView.setText(value);
    }

    public final void setButtonsEnabled(Boolean enabled) {
        button.setEnabled(Boolean.TRUE.equals(enabled));
    }

    public final void showSpinner() {
        button.setVisibility(View.GONE);
        spinner.setVisibility(View.VISIBLE);
    }
}
