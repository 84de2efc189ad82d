/*
 * Shows the startup consent screen and passes the user's choice to the host activity. onCreateView
 * inflates the layout, checks that each required child is present and keeps seven of them in a
 * ConsentBinding. onViewCreated, onClick and onConfigurationChanged work only through that
 * binding, so they depend on onCreateView having finished. The consent value and the fade flag
 * come from the fragment arguments, and requireArguments throws if those are missing. The host
 * activity must be a PlaybackController, because clicks cast requireActivity() to it.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.browser.operb.R;
import com.google.android.material.button.MaterialButton;
import com.jensdriller.libs.undobar.MaxWidthLinearLayout;
import com.opera.android.custom_views.ButtonBarLayout;
import com.opera.android.custom_views.OperaIntroView;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.widget.SpinnerMaterialButton;

public class ConsentFragment extends Fragment implements View.OnClickListener {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Assigned at the end of onCreateView and null before then.
     */
    public ConsentBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.consent_fragment, container, false);
        // id always holds the resource of the view being looked up. When a lookup returns null,
        // the exception after the chain names exactly that view.
        int id = R.id.allow_button;
        SpinnerMaterialButton allowButton = (SpinnerMaterialButton) ViewFinder.findChild(view, R.id.allow_button);

        if (allowButton != null) {
            id = R.id.button_bar;
            ButtonBarLayout buttonBar = (ButtonBarLayout) ViewFinder.findChild(view, R.id.button_bar);

            if (buttonBar != null) {
                id = com.vellatec.R.id.content;
                MaxWidthLinearLayout content = (MaxWidthLinearLayout) ViewFinder.findChild(view, com.vellatec.R.id.content);

                if (content != null) {
                    id = R.id.customize_button;
                    MaterialButton customizeButton = (MaterialButton) ViewFinder.findChild(view, R.id.customize_button);

                    if (customizeButton != null) {
                        // first_section, the two consent containers, their icons and title are
                        // only checked for presence. The binding keeps none of them.
                        id = R.id.first_section;
                        TextView firstSection = (TextView) ViewFinder.findChild(view, R.id.first_section);

                        if (firstSection != null) {
                            id = R.id.footer;
                            TextView footer = (TextView) ViewFinder.findChild(view, R.id.footer);

                            if (footer != null) {
                                id = R.id.intro_logo;
                                OperaIntroView introLogo = (OperaIntroView) ViewFinder.findChild(view, R.id.intro_logo);

                                if (introLogo != null) {
                                    id = R.id.personalized_ads_consent_container;
                                    RelativeLayout personalizedAdsConsentContainer = (RelativeLayout) ViewFinder.findChild(view, R.id.personalized_ads_consent_container);

                                    if (personalizedAdsConsentContainer != null) {
                                        id = R.id.personalized_ads_consent_icon;
                                        StylingImageView personalizedAdsConsentIcon = (StylingImageView) ViewFinder.findChild(view, R.id.personalized_ads_consent_icon);

                                        if (personalizedAdsConsentIcon != null) {
                                            id = R.id.personalized_news_consent_container;
                                            RelativeLayout personalizedNewsConsentContainer = (RelativeLayout) ViewFinder.findChild(view, R.id.personalized_news_consent_container);

                                            if (personalizedNewsConsentContainer != null) {
                                                id = R.id.personalized_news_consent_icon;
                                                StylingImageView personalizedNewsConsentIcon = (StylingImageView) ViewFinder.findChild(view, R.id.personalized_news_consent_icon);

                                                if (personalizedNewsConsentIcon != null) {
                                                    id = com.vellatec.R.id.title;
                                                    TextView title = (TextView) ViewFinder.findChild(view, com.vellatec.R.id.title);

                                                    if (title != null) {
                                                        // The root is cast to ConstraintLayout, so the
                                                        // layout's top-level view must be one.
                                                        ConstraintLayout root = (ConstraintLayout) view;
                                                        binding = new ConsentBinding(root, allowButton, buttonBar, content, customizeButton, footer, introLogo);
                                                        return root;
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

        // Reached only when a lookup failed. getResourceName turns the stored id into a readable
        // name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }



    @Override
    public void onClick(View v) {
        // The same key.consents value is passed as both of the first two LoadOptions
        // arguments.
        int consents = requireArguments().getInt("key.consents");
        SpinnerMaterialButton allowButton = binding.allowButton;
        if (v == allowButton) {
            // After allow, the spinner runs and customize is disabled. Nothing in this class
            // resets either one.
            allowButton.setLoading(true);
            binding.customizeButton.setEnabled(false);
            ((PlaybackController) requireActivity())
                .handleEvent(new LoadOptions(consents, consents, true, false));
        } else if (v == binding.customizeButton) {
            ((PlaybackController) requireActivity()).setRepeatMode(consents);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Padding is read again from resources so that values for the new configuration take
        // effect. Only the horizontal padding of content changes, and its top and bottom padding
        // are kept.
        super.onConfigurationChanged(newConfig);
        int horizontalSpacing = getResources()
                .getDimensionPixelSize(R.dimen.startup_consent_fragment_padding_horizontal);
        int topSpacing = getResources()
                .getDimensionPixelSize(R.dimen.startup_consent_fragment_button_padding_top);
        int bottomSpacing = getResources()
                .getDimensionPixelSize(R.dimen.startup_consent_fragment_button_padding_bottom);
        binding.buttonBar.setPaddingRelative(
                horizontalSpacing, topSpacing, horizontalSpacing, bottomSpacing);
        View content = binding.content;
        horizontalSpacing = getResources()
                .getDimensionPixelSize(R.dimen.startup_consent_fragment_padding_horizontal);
        content.setPaddingRelative(horizontalSpacing, content.getPaddingTop(), horizontalSpacing,
                content.getPaddingBottom());
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Both buttons share this fragment as listener, and onClick tells them apart by view
        // identity.
        binding.allowButton.setOnClickListener(this);
        binding.customizeButton.setOnClickListener(this);
        binding.introLogo.playSegment(0, 257, 257, null);

        TextView footer = binding.footer;
        TextLinkUtils.setLinkText(footer, footer.getContext().getString(R.string.consent_onboarding_footer), new StatelessCallback(2));

        // With key.should_fade_buttons set, the button bar starts invisible and fades to full
        // opacity over 350 ms after a 700 ms delay, so it is fully shown 1050 ms after the view is
        // created. Without the flag it is visible at once.
        if (requireArguments().getBoolean("key.should_fade_buttons")) {
            View buttonBar = binding.buttonBar;
            buttonBar.setAlpha(0);
            buttonBar.animate().setDuration(350)
                    .setStartDelay(700)
                    .alpha(1)
                    .start();
        }
    }
}
