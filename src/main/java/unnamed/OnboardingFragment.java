/*
 * Base for onboarding pages that share one frame: a title, a message, an image and a button area
 * filled from a subclass layout. onCreateHeader inflates the frame into the header container,
 * checks the required views, inflates layoutRes into the stub and lets the subclass pick the two
 * buttons. onViewCreated then sets texts, click handling and secondary visibility, so it needs the
 * fields onCreateHeader set. The fragment listens to the host activity's orientation monitor from
 * onAttach to onDetach and rebuilds its view on each change.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.opera.android.BaseBrowserFragment;
import com.opera.android.BrowserActivity;
import com.opera.android.StatusBarDrawingFrameLayout;
import com.opera.android.custom_views.StylingImageView;

public abstract class OnboardingFragment extends BaseBrowserFragment implements OrientationMonitor.OrientationListener, NavigationButtonProvider, View.OnClickListener {

    /**
     * Passed as secondaryLabelRes to mean no secondary button: it gets no text or listener and is
     * hidden along with its separator.
     */
    public static final int UNSET = 0;

    public final int primaryLabelRes;
    public final int secondaryLabelRes;
    public final int layoutRes;
    public final int messageRes;
    public final int titleRes;
    /**
     * Set in onCreateHeader and cleared in onDestroyView, so they are null outside that span.
     */
    public OnboardingViewHolder binding;
    public Button primaryButton;
    public Button secondaryButton;

    /**
     * Taken from the host BrowserActivity in onAttach and released in onDetach; onDetach expects
     * it to be set.
     */
    public OrientationMonitor backendListener;

    /**
     * Uses the account finish-setup label for the primary button and UNSET, so there is no
     * secondary button.
     */
    public OnboardingFragment(int titleRes, int messageRes,
                              int layoutRes) {
        this(titleRes, messageRes, layoutRes, com.browser.operb.R.string.accounts_finish_setup_button, UNSET);
    }

    public OnboardingFragment(int titleRes, int messageRes,
                              int layoutRes, int primaryLabelRes, int secondaryLabelRes) {
        super(((BaseBrowserFragment.Config.Builder) null).forLayout(com.browser.operb.R.layout.base_premium_or_account_onboarding_fragment_container).config);
        this.titleRes = titleRes;
        this.messageRes = messageRes;
        this.layoutRes = layoutRes;
        this.primaryLabelRes = primaryLabelRes;
        this.secondaryLabelRes = secondaryLabelRes;
    }

    @Override
    public final int getNavTooltip() {
        return com.browser.operb.R.string.close_button;
    }

    @Override
    public final int getNavIconRes(Context context) {
        return com.browser.operb.R.drawable.ic_material_close;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The host activity is cast to BrowserActivity, so any other host fails here with a
        // ClassCastException.
        FragmentActivity activity = requireActivity();
        int mode = BrowserActivity.DEFAULT_MODE;
        backendListener = ((BrowserActivity) activity).orientationMonitor;
        backendListener.addListener(this);
    }

    @Override
    public final void onCreateHeader(LayoutInflater inflater, StatusBarDrawingFrameLayout layout) {
        ViewGroup container = (ViewGroup) ViewLookup.findById(layout, com.browser.operb.R.id.container);
        // Inflated without attaching, then added to the container by hand.
        View view = inflater.inflate(com.browser.operb.R.layout.base_premium_or_account_onboarding_fragment, container, false);
        container.addView(view);
        // id_field holds the id of the required view being looked up, for the error message
        int id_field = com.browser.operb.R.id.button_container;
        // Required views are looked up in turn, and id_field moves ahead before each lookup, so
        // the exception below names the first missing one. The center guide and both separators
        // are not checked and may be null.
        ViewStub stub = (ViewStub) CheckedObject.findChildViewById(view, com.browser.operb.R.id.button_container);
        if (stub != null) {
            Guideline guideline = (Guideline) CheckedObject.findChildViewById(view, com.browser.operb.R.id.center_guide);
            id_field = com.vellatec.R.id.content;
            FrameLayout content = (FrameLayout) CheckedObject.findChildViewById(view, com.vellatec.R.id.content);
            if (content != null) {
                id_field = com.vellatec.R.id.image;
                StylingImageView image = (StylingImageView) CheckedObject.findChildViewById(view, com.vellatec.R.id.image);
                if (image != null) {
                    id_field = com.vellatec.R.id.message;
                    TextView message = (TextView) CheckedObject.findChildViewById(view, com.vellatec.R.id.message);
                    if (message != null) {
                        CheckedObject.findChildViewById(view, com.browser.operb.R.id.primary_button_separator);
                        View secondarySeparator = CheckedObject.findChildViewById(view, com.browser.operb.R.id.secondary_button_separator);
                        id_field = com.vellatec.R.id.title;
                        TextView title = (TextView) CheckedObject.findChildViewById(view, com.vellatec.R.id.title);
                        if (title != null) {
                            this.binding = new OnboardingViewHolder((ConstraintLayout) view, stub, content, image, message, secondarySeparator, title);
                            // The stub's layout must be set before inflate, which swaps the stub
                            // for the subclass layout that findButtons then searches.
                            stub.setLayoutResource(layoutRes);
                            Pair<Button, Button> buttonPair = findButtons(this.binding.buttonContainer.inflate());
                            primaryButton = buttonPair.first;
                            secondaryButton = buttonPair.second;
                            FrameLayout inflatedContent = this.binding.content;
                            // Runs once binding and both buttons are set, before onViewCreated.
                            onViewBound();
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing; the message carries its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id_field)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops view references so the destroyed view isn't held; onCreateHeader sets them again
        // for the next view.
        binding = null;
        primaryButton = null;
        secondaryButton = null;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        backendListener.removeListener(this);
        backendListener = null;
    }

    /**
     * Hook called last in onViewCreated, after texts, listeners and visibility are set.
     */
    public void onBindingReady(OnboardingViewHolder binding) {}

    /**
     * Gets the view inflated from layoutRes. first is the primary button and second the secondary,
     * which must be non-null because onViewCreated sets its visibility either way.
     */
    public abstract Pair<Button, Button> findButtons(View view);

    public abstract Drawable createIcon(Context context);

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewUtils.applyThemeAndNotify(binding.image, new ActionDispatcher(this, 6));
        binding.title.setText(titleRes);
        binding.message.setText(messageRes);
        primaryButton.setText(primaryLabelRes);
        primaryButton.setOnClickListener(this);
        if (secondaryLabelRes != UNSET) {
            secondaryButton.setText(secondaryLabelRes);
            secondaryButton.setOnClickListener(this);
        }
        secondaryButton.setVisibility(secondaryLabelRes == UNSET ? View.GONE : View.VISIBLE);
        // The separator lookup is unchecked, so it may be absent from the layout.
        if (binding.secondaryButtonSeparator != null) {
            binding.secondaryButtonSeparator.setVisibility(secondaryLabelRes == UNSET ? View.GONE : View.VISIBLE);
        }
        onBindingReady(binding);
    }

    public abstract void onViewBound();

    @Override
    public final void onClick(View view) {
        // Buttons are matched by identity; clicks from any other view are ignored.
        if (view == primaryButton) {
            onPrimaryClick();
        } else if (view == secondaryButton) {
            onSecondaryClick();
        }
    }

    public void onPrimaryClick() {}

    public void onSecondaryClick() {}

    /** When the page is done, it leaves fm's back stack; a page that must stay overrides this. */
    public void popBackStackIfNeeded(FragmentManager fm) {
        fm.popBackStackImmediate();
    }

    @Override
    public final void onOrientationChanged(boolean landscape) {
        FragmentManager manager = getParentFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
        transaction.detach(this);
        transaction.attach(this);
        transaction.commit();
    }
}
