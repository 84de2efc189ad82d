/*
 * Inflates the start page settings layout and binds its views into a
 * FragmentStartPageSettingsBinding. It serves as the three-argument function (inflater, parent,
 * attach) that the fragment's binding property calls. The super call records arity 3 and the
 * static inflate signature. The ten required child views are looked up in a fixed order, and the
 * first missing one stops the chain. Its resource name is then reported in a NullPointerException,
 * so a layout that drops or renames an id fails at inflation and names it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.settings.StatusButton;

public final class StartPageBindingInflater extends TypedValue4 implements TriFunction {
    /**
     * Shared instance handed to the fragment's binding property. It keeps no per-call state.
     */
    public static final StartPageBindingInflater INSTANCE = new StartPageBindingInflater();

    public StartPageBindingInflater() {
        super(3, FragmentStartPageSettingsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/opera/android/databinding/FragmentStartPageSettingsBinding;");
    }

    @Override
    public final Object apply(Object obj, Object obj2, Object obj3) {
        View root;
        int i;
        LayoutInflater inflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        boolean booleanValue = (Boolean) obj3;
        // Inflated with attachToRoot false so the parent's layout params apply. The view is added
        // to the parent only when the third argument is true.
        View inflate = inflater.inflate(com.browser.operb.R.layout.fragment_start_page_settings, viewGroup, false);
        if (booleanValue) {
            viewGroup.addView(inflate);
        }
        root = inflate;
        // The lookup order is: customization shortcut, explore, live scores, news, shake win,
        // speed dial, sponsored sites, suggested sites, wallpaper, then the recycler view. Each
        // check nests inside the one before.
        OperaSwitch findViewById = (OperaSwitch) ViewFinder.findChildViewById(root, com.browser.operb.R.id.settings_customization_shortcut);
        if (findViewById != null) {
            OperaSwitch findViewById2 = (OperaSwitch) ViewFinder.findChildViewById(root, com.browser.operb.R.id.settings_explore);
            if (findViewById2 != null) {
                OperaSwitch findViewById3 = (OperaSwitch) ViewFinder.findChildViewById(root, com.browser.operb.R.id.settings_live_scores);
                if (findViewById3 != null) {
                    OperaSwitch findViewById4 = (OperaSwitch) ViewFinder.findChildViewById(root, com.browser.operb.R.id.settings_news);
                    if (findViewById4 != null) {
                        OperaSwitch findViewById5 = (OperaSwitch) ViewFinder.findChildViewById(root, com.browser.operb.R.id.settings_shake_win);
                        if (findViewById5 != null) {
                            OperaSwitch findViewById6 = (OperaSwitch) ViewFinder.findChildViewById(root, com.browser.operb.R.id.settings_speed_dial);
                            if (findViewById6 != null) {
                                OperaSwitch findViewById7 = (OperaSwitch) ViewFinder.findChildViewById(root, com.browser.operb.R.id.settings_sponsored_sites);
                                if (findViewById7 != null) {
                                    OperaSwitch findViewById8 = (OperaSwitch) ViewFinder.findChildViewById(root, com.browser.operb.R.id.settings_suggested_sites);
                                    if (findViewById8 != null) {
                                        StatusButton findViewById9 = (StatusButton) ViewFinder.findChildViewById(root, com.browser.operb.R.id.settings_wallpaper);
                                        if (findViewById9 != null) {
                                            RecyclerView findViewById10 = (RecyclerView) ViewFinder.findChildViewById(root, com.browser.operb.R.id.wallpaper_recycler_view);
                                            if (findViewById10 != null) {
                                                // The layout root must be a LinearLayout, or this
                                                // cast throws ClassCastException.
                                                return new FragmentStartPageSettingsBinding((LinearLayout) root, findViewById, findViewById2, findViewById3, findViewById4, findViewById5, findViewById6, findViewById7, findViewById8, findViewById9, findViewById10);
                                            }
                                            // At this point i holds the id of the first missing
                                            // view. For example, if news and wallpaper are both
                                            // missing, the chain stops at news and only
                                            // settings_news is reported.
                                            i = com.browser.operb.R.id.wallpaper_recycler_view;
                                        } else {
                                            i = com.browser.operb.R.id.settings_wallpaper;
                                        }
                                    } else {
                                        i = com.browser.operb.R.id.settings_suggested_sites;
                                    }
                                } else {
                                    i = com.browser.operb.R.id.settings_sponsored_sites;
                                }
                            } else {
                                i = com.browser.operb.R.id.settings_speed_dial;
                            }
                        } else {
                            i = com.browser.operb.R.id.settings_shake_win;
                        }
                    } else {
                        i = com.browser.operb.R.id.settings_news;
                    }
                } else {
                    i = com.browser.operb.R.id.settings_live_scores;
                }
            } else {
                i = com.browser.operb.R.id.settings_explore;
            }
        } else {
            i = com.browser.operb.R.id.settings_customization_shortcut;
        }
        // Android returns the name in package:type/entry form, for example ending in
        // id/settings_news.
        String resourceName = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
