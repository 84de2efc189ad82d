/*
 * Inflate function for the file storage settings binding, handed to the fragment's
 * ViewBindingProperty through INSTANCE. apply takes a LayoutInflater, a parent and an attach flag,
 * inflates the layout, adds it to the parent if asked, and wraps the root LinearLayout and both
 * folder buttons in FragmentFileStorageSettingsBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.browser.operb.R;
import com.opera.android.settings.StatusButton;

public final class FileStorageSettingsInflater extends TypedValue4 implements TriFunction {
    public static final FileStorageSettingsInflater INSTANCE = new FileStorageSettingsInflater();

    public FileStorageSettingsInflater() {
        super(3, FragmentFileStorageSettingsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/opera/android/databinding/FragmentFileStorageSettingsBinding;");
    }

    @Override
    public final Object apply(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
        ViewGroup viewGroup = (ViewGroup) parentArg;
        boolean attachToParent = (Boolean) attachArg;
        int i = R.id.settings_downloads_folder;
        int i2 = R.id.settings_offline_pages_folder;
        // Inflated unattached and added by hand, so the view kept is always the layout root rather
        // than the parent.
        View view = layoutInflater.inflate(R.layout.fragment_file_storage_settings, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        // Both buttons are required; a missing one ends in a NullPointerException naming its
        // resource id.
        StatusButton statusButton = (StatusButton) ViewFinder.findChildViewById(view, R.id.settings_downloads_folder);
        if (statusButton != null) {
            StatusButton statusButton2 = (StatusButton) ViewFinder.findChildViewById(view, R.id.settings_offline_pages_folder);
            if (statusButton2 != null) {
                return new FragmentFileStorageSettingsBinding((LinearLayout) view, statusButton, statusButton2);
            }
        } else {
            // i2 names the missing button: the downloads button when the first lookup fails,
            // otherwise the offline pages button.
            i2 = i;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
    }
}
