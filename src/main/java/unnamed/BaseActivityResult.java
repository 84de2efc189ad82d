package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * A fragment without a view that, once added, starts an activity of the given class for a result
 * under the given request code.
 */
public abstract class BaseActivityResult extends Fragment {
    public final Class<? extends Activity> activityClass;
    public final int requestCode;

    public BaseActivityResult(Class<? extends Activity> activityClass, int requestCode) {
        this.activityClass = activityClass;
        this.requestCode = requestCode;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment restored after a configuration change has already started the activity.
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(requireContext(), activityClass), requestCode);
        }
    }
}
