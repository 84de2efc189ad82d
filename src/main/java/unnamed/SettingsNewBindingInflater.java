package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.browser.operb.R;
import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.custom_views.StylingTextView;
import com.opera.android.widget.MenuSettingsListItem;

/**
 * Inflates fragment_settings_new and looks up all sixteen child views the binding needs. If any
 * one is missing, it fails instead of returning a partial binding.
 */
public final class SettingsNewBindingInflater extends TypedValue4 implements TriFunction {
    public static final SettingsNewBindingInflater INSTANCE = new SettingsNewBindingInflater();

    public SettingsNewBindingInflater() {
      // The descriptor names the three-argument inflate signature that apply implements.
      super(3, FragmentSettingsNewBinding.class, "inflate",
          "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/opera/android/databinding/FragmentSettingsNewBinding;");
    }

    @Override
    public final Object apply(Object inflaterArg, Object parentArg, Object attachArg) {
      LayoutInflater inflater = (LayoutInflater) inflaterArg;
      ViewGroup parent = (ViewGroup) parentArg;
      boolean attachToParent = (Boolean) attachArg;
      // Inflating with attach set to false always returns the layout's own root rather than the
      // parent. Attaching is done by hand below.
      View root = inflater.inflate(R.layout.fragment_settings_new, parent, false);

      if (attachToParent) {
        // parent must be non-null whenever attachToParent is true.
        parent.addView(root);
      }

      // id always holds the view being looked up, so the exception below names the first missing
      // view. The lookup order decides which view is reported when several are absent.
      int id = R.id.search_settings;
      StylingTextView searchSettings = (StylingTextView) ViewFinder.findChildViewById(root, R.id.search_settings);
      if (searchSettings != null) {
        id = R.id.settings_about_opera;
        MenuSettingsListItem settingsAboutOpera =
            (MenuSettingsListItem) ViewFinder.findChildViewById(root, R.id.settings_about_opera);
        if (settingsAboutOpera != null) {
          id = R.id.settings_ad_blocking;
          OperaSwitch settingsAdBlocking = (OperaSwitch) ViewFinder.findChildViewById(root, R.id.settings_ad_blocking);
          if (settingsAdBlocking != null) {
            id = R.id.settings_appearance;
            MenuSettingsListItem settingsAppearance =
                (MenuSettingsListItem) ViewFinder.findChildViewById(root, R.id.settings_appearance);
            if (settingsAppearance != null) {
              id = R.id.settings_browser;
              MenuSettingsListItem settingsBrowser =
                  (MenuSettingsListItem) ViewFinder.findChildViewById(root, R.id.settings_browser);
              if (settingsBrowser != null) {
                id = R.id.settings_data_savings;
                OperaSwitch settingsDataSavings = (OperaSwitch) ViewFinder.findChildViewById(root, R.id.settings_data_savings);
                if (settingsDataSavings != null) {
                  id = R.id.settings_file_storage;
                  MenuSettingsListItem settingsFileStorage =
                      (MenuSettingsListItem) ViewFinder.findChildViewById(root, R.id.settings_file_storage);
                  if (settingsFileStorage != null) {
                    id = R.id.settings_help_feedback;
                    MenuSettingsListItem settingsHelpFeedback =
                        (MenuSettingsListItem) ViewFinder.findChildViewById(root, R.id.settings_help_feedback);
                    if (settingsHelpFeedback != null) {
                      id = R.id.settings_night_mode;
                      OperaSwitch settingsNightMode =
                          (OperaSwitch) ViewFinder.findChildViewById(root, R.id.settings_night_mode);
                      if (settingsNightMode != null) {
                        id = R.id.settings_notifications;
                        MenuSettingsListItem settingsNotifications =
                            (MenuSettingsListItem) ViewFinder.findChildViewById(root, R.id.settings_notifications);
                        if (settingsNotifications != null) {
                          id = R.id.settings_personal_data;
                          MenuSettingsListItem settingsPersonalData =
                              (MenuSettingsListItem) ViewFinder.findChildViewById(root, R.id.settings_personal_data);
                          if (settingsPersonalData != null) {
                            id = R.id.settings_privacy_security;
                            MenuSettingsListItem settingsPrivacySecurity =
                                (MenuSettingsListItem)
                                    ViewFinder.findChildViewById(root, R.id.settings_privacy_security);
                            if (settingsPrivacySecurity != null) {
                              id = R.id.settings_search;
                              MenuSettingsListItem settingsSearch =
                                  (MenuSettingsListItem) ViewFinder.findChildViewById(root, R.id.settings_search);
                              if (settingsSearch != null) {
                                id = R.id.settings_start_page;
                                MenuSettingsListItem settingsStartPage =
                                    (MenuSettingsListItem)
                                        ViewFinder.findChildViewById(root, R.id.settings_start_page);
                                if (settingsStartPage != null) {
                                  id = R.id.settings_tracker_blocking;
                                  OperaSwitch settingsTrackerBlocking =
                                      (OperaSwitch) ViewFinder.findChildViewById(root, R.id.settings_tracker_blocking);
                                  if (settingsTrackerBlocking != null) {
                                    id = R.id.settings_vpn;
                                    OperaSwitch settingsVpn =
                                        (OperaSwitch) ViewFinder.findChildViewById(root, R.id.settings_vpn);
                                    if (settingsVpn != null) {
                                      // The layout root must be a LinearLayout, or this cast
                                      // throws ClassCastException.
                                      return new FragmentSettingsNewBinding(
                                              (LinearLayout) root,
                                              searchSettings,
                                              settingsAboutOpera,
                                              settingsAdBlocking,
                                              settingsAppearance,
                                              settingsBrowser,
                                              settingsDataSavings,
                                              settingsFileStorage,
                                              settingsHelpFeedback,
                                              settingsNightMode,
                                              settingsNotifications,
                                              settingsPersonalData,
                                              settingsPrivacySecurity,
                                              settingsSearch,
                                              settingsStartPage,
                                              settingsTrackerBlocking,
                                              settingsVpn);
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
                }
              }
            }
          }
        }
      }

      // Reached only when a lookup returned null. getResourceName turns the numeric id into its
      // resource name for the message.
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }

  }
