package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.browser.operb.R;
import com.opera.android.custom_views.CircleImageView;
import com.opera.android.custom_views.StylingTextView;
import com.opera.android.widget.MenuSettingsListItem;

/**
 * Inflates fragment_personal_data_settings and looks up every required child. It fails fast if any
 * child is missing.
 */
public final class PersonalDataSettingsBindingInflater extends TypedValue4 implements TriFunction {
    public static final PersonalDataSettingsBindingInflater INSTANCE = new PersonalDataSettingsBindingInflater();

    public PersonalDataSettingsBindingInflater() {
        // Arity 3 matches the three arguments taken by apply.
        super(3, PersonalDataSettingsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/opera/android/databinding/FragmentPersonalDataSettingsBinding;");
    }

    @Override
    public Object apply(Object layoutInflater, Object parent, Object attach) {
        LayoutInflater inflater = (LayoutInflater) layoutInflater;
        ViewGroup viewGroup = (ViewGroup) parent;
        boolean attachToParent = (Boolean) attach;
        // Always inflates with attachToRoot false and adds the view by hand. That way inflate
        // returns the layout root, not the parent, which the LinearLayout cast relies on. If
        // attach is true, parent must be non-null.
        View inflate = inflater.inflate(R.layout.fragment_personal_data_settings, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // missingId is set before each lookup, so on failure it holds the first id that was not found.
        int missingId = R.id.settings_account;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(inflate, R.id.settings_account);
        if (constraintLayout != null) {
            missingId = R.id.settings_account_avatar;
            CircleImageView circleImageView = (CircleImageView) ViewFinder.findChildViewById(inflate, R.id.settings_account_avatar);
            if (circleImageView != null) {
                missingId = R.id.settings_account_avatar_edit;
                ImageView imageView = (ImageView) ViewFinder.findChildViewById(inflate, R.id.settings_account_avatar_edit);
                if (imageView != null) {
                    missingId = R.id.settings_account_caption;
                    StylingTextView stylingTextView = (StylingTextView) ViewFinder.findChildViewById(inflate, R.id.settings_account_caption);
                    if (stylingTextView != null) {
                        missingId = R.id.settings_account_title;
                        StylingTextView stylingTextView2 = (StylingTextView) ViewFinder.findChildViewById(inflate, R.id.settings_account_title);
                        if (stylingTextView2 != null) {
                            missingId = R.id.settings_addresses;
                            MenuSettingsListItem menuSettingsListItem = (MenuSettingsListItem) ViewFinder.findChildViewById(inflate, R.id.settings_addresses);
                            if (menuSettingsListItem != null) {
                                missingId = R.id.settings_cards;
                                MenuSettingsListItem menuSettingsListItem2 = (MenuSettingsListItem) ViewFinder.findChildViewById(inflate, R.id.settings_cards);
                                if (menuSettingsListItem2 != null) {
                                    missingId = R.id.settings_contact_info;
                                    MenuSettingsListItem menuSettingsListItem3 = (MenuSettingsListItem) ViewFinder.findChildViewById(inflate, R.id.settings_contact_info);
                                    if (menuSettingsListItem3 != null) {
                                        missingId = R.id.settings_passwords;
                                        MenuSettingsListItem menuSettingsListItem4 = (MenuSettingsListItem) ViewFinder.findChildViewById(inflate, R.id.settings_passwords);
                                        if (menuSettingsListItem4 != null) {
                                            missingId = R.id.settings_sync_and_backup;
                                            MenuSettingsListItem menuSettingsListItem5 = (MenuSettingsListItem) ViewFinder.findChildViewById(inflate, R.id.settings_sync_and_backup);
                                            if (menuSettingsListItem5 != null) {
                                                // The layout root must be a LinearLayout or this
                                                // throws ClassCastException.
                                                LinearLayout linearLayout = (LinearLayout) inflate;
                                                return new PersonalDataSettingsBinding(linearLayout, constraintLayout, circleImageView, imageView, stylingTextView, stylingTextView2, menuSettingsListItem, menuSettingsListItem2, menuSettingsListItem3, menuSettingsListItem4, menuSettingsListItem5);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message names that view, for example
        // "Missing required view with ID: <package>:id/settings_cards".
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
