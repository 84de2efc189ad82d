package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.opera.android.custom_views.CircleImageView;
import com.opera.android.custom_views.StylingTextView;
import com.opera.android.widget.MenuSettingsListItem;

/** The views of fragment_personal_data_settings: the account header and the data entries. */
public final class PersonalDataSettingsBinding implements ViewBinding {
    public final LinearLayout root;
    public final ConstraintLayout settingsAccount;
    public final CircleImageView settingsAccountAvatar;
    public final ImageView settingsAccountAvatarEdit;
    public final StylingTextView settingsAccountCaption;
    public final StylingTextView settingsAccountTitle;
    public final MenuSettingsListItem settingsAddresses;
    public final MenuSettingsListItem settingsCards;
    public final MenuSettingsListItem settingsContactInfo;
    public final MenuSettingsListItem settingsPasswords;
    public final MenuSettingsListItem settingsSyncAndBackup;

    public PersonalDataSettingsBinding(LinearLayout root, ConstraintLayout settingsAccount,
            CircleImageView settingsAccountAvatar, ImageView settingsAccountAvatarEdit,
            StylingTextView settingsAccountCaption, StylingTextView settingsAccountTitle,
            MenuSettingsListItem settingsAddresses, MenuSettingsListItem settingsCards,
            MenuSettingsListItem settingsContactInfo, MenuSettingsListItem settingsPasswords,
            MenuSettingsListItem settingsSyncAndBackup) {
        this.root = root;
        this.settingsAccount = settingsAccount;
        this.settingsAccountAvatar = settingsAccountAvatar;
        this.settingsAccountAvatarEdit = settingsAccountAvatarEdit;
        this.settingsAccountCaption = settingsAccountCaption;
        this.settingsAccountTitle = settingsAccountTitle;
        this.settingsAddresses = settingsAddresses;
        this.settingsCards = settingsCards;
        this.settingsContactInfo = settingsContactInfo;
        this.settingsPasswords = settingsPasswords;
        this.settingsSyncAndBackup = settingsSyncAndBackup;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
