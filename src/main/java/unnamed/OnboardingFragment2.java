/*
 * Shows a paged onboarding flow whose pages, indicator color and completion action come from a
 * subclass. onCreate builds the page list and completes at once if the list is empty. inflateViews
 * builds the portrait or landscape container, pager adapter, button state and page tracker, and
 * runs again on each configuration change while keeping the current page. advance and goToNextPage
 * move forward: the button fades out with the next page's text handed along as the pager scrolls,
 * and leaving the last page calls onOnboardingComplete. A ButtonState whose animator is non-null
 * marks a running fade, and advance does nothing while it lasts.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;
import com.opera.android.custom_views.FadingScrollView;
import com.opera.android.custom_views.LayoutDirectionViewPager;
import com.opera.android.custom_views.PageProgressIndicator;
import com.opera.android.custom_views.StylingTextView;
import com.opera.android.view.TouchIgnoringViewPager;
import com.opera.api.Callback;

import java.util.List;

public abstract class OnboardingFragment2 extends Fragment {
    public static final int FIRST_PAGE_INDEX;

    /**
     * Views of the current container layout. It is null before the first inflate and after
     * onDestroyView, and inflateViews reads it to carry the current page over.
     */
    public PagerViews binding;

    /**
     * Built once in onCreate and shared by reference with every adapter that inflateViews creates.
     */
    public List<OnboardingPage> pages;

    public FrameLayout container;
    public PageTracker pageTracker;
    /**
     * Replaced on each inflate, after any fade running on the old holder has been cancelled.
     */
    public ButtonState nextButtonHolder;
    public OnboardingPagerAdapter pagerAdapter;

    public abstract int getIndicatorColor();

    public abstract List<OnboardingPage> createPages(Context context);

    public abstract boolean showsIndicator();

    public abstract void onOnboardingComplete();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the list is empty the flow completes here, and inflateViews then returns without
        // building views.
        pages = createPages(requireContext());
        if (pages.isEmpty()) {
            onOnboardingComplete();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup container, Bundle savedInstanceState) {
        // This bare FrameLayout stays in place across configuration changes; inflateViews only
        // swaps its child.
        this.container = new FrameLayout(inflater.getContext());
        inflateViews();
        return this.container;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // With binding cleared, the next inflateViews starts again at page 0.
        binding = null;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-inflates the layout for the new configuration, keeping the current page index.
        inflateViews();
    }

    public final void inflateViews() {
        if (pages.isEmpty()) {
            return;
        }
        // Page indexes pass through mapPosition in both directions: here from the pager's item,
        // and below when the item is set back.
        int currentPageIndex = 0;
        if (binding != null) {
            LayoutDirectionViewPager viewPager = binding.pager;
            currentPageIndex = viewPager.mapPosition(viewPager.getCurrentItem());
        }

        // The previous layout goes before the new one is added, so the container holds one child.
        container.removeAllViews();

        // Portrait and landscape use different container layouts with the same child ids
        int missingId = com.browser.operb.R.id.view_pager;
        PagerViews views;
        // Each branch either leaves this block with views set or throws naming the first missing
        // child. missingId starts as view_pager because a missing pager is the only case that
        // reaches the throw without reassigning it.
        inflate:
        {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                View view = LayoutInflater.from(container.getContext())
                        .inflate(com.browser.operb.R.layout.startup_onboarding_fragment_container_portrait, container,
                                false);
                container.addView(view);
                MaterialButton primaryButton = (MaterialButton) ViewFinder.findChildViewById(view,
                        com.browser.operb.R.id.primary_button);
                if (primaryButton != null) {
                    MaterialButton skipButton = (MaterialButton) ViewFinder.findChildViewById(view,
                            com.browser.operb.R.id.skip_button);
                    if (skipButton != null) {
                        PageProgressIndicator indicator = (PageProgressIndicator) ViewFinder.findChildViewById(view,
                                com.browser.operb.R.id.view_page_indicator);
                        if (indicator != null) {
                            TouchIgnoringViewPager pager = (TouchIgnoringViewPager) ViewFinder.findChildViewById(view,
                                    com.browser.operb.R.id.view_pager);
                            if (pager != null) {
                                FrameLayout root = (FrameLayout) view;
                                views = new PagerViews(primaryButton, skipButton, indicator, pager);
                                break inflate;
                            }
                        } else {
                            missingId = com.browser.operb.R.id.view_page_indicator;
                        }
                    } else {
                        missingId = com.browser.operb.R.id.skip_button;
                    }
                } else {
                    missingId = com.browser.operb.R.id.primary_button;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            View view = LayoutInflater.from(container.getContext())
                    .inflate(com.browser.operb.R.layout.startup_onboarding_fragment_container_landscape, container,
                            false);
            container.addView(view);
            MaterialButton primaryButton = (MaterialButton) ViewFinder.findChildViewById(view,
                    com.browser.operb.R.id.primary_button);
            if (primaryButton != null) {
                MaterialButton skipButton = (MaterialButton) ViewFinder.findChildViewById(view,
                        com.browser.operb.R.id.skip_button);
                if (skipButton != null) {
                    PageProgressIndicator indicator = (PageProgressIndicator) ViewFinder.findChildViewById(view,
                            com.browser.operb.R.id.view_page_indicator);
                    if (indicator != null) {
                        TouchIgnoringViewPager pager = (TouchIgnoringViewPager) ViewFinder.findChildViewById(view,
                                com.browser.operb.R.id.view_pager);
                        if (pager != null) {
                            LinearLayout root = (LinearLayout) view;
                            views = new PagerViews(primaryButton, skipButton, indicator, pager);
                            break inflate;
                        }
                    } else {
                        missingId = com.browser.operb.R.id.view_page_indicator;
                    }
                } else {
                    missingId = com.browser.operb.R.id.skip_button;
                }
            } else {
                missingId = com.browser.operb.R.id.primary_button;
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        binding = views;

        // The adapter is told the orientation so that getItemPosition can discard pages built for
        // the other one.
        pagerAdapter = new OnboardingPagerAdapter(pages, getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);
        binding.pager.setAdapter(pagerAdapter);
        // Without an indicator the view is set INVISIBLE, so it still keeps its space in the
        // layout.
        if (showsIndicator()) {
            binding.progress.setViewPager(binding.pager);
            binding.progress.activeColor = getIndicatorColor();
            binding.progress.invalidate();
        } else {
            binding.progress.setVisibility(View.INVISIBLE);
        }
        // Cancels and clears a fade still running on the previous holder's button.
        if(nextButtonHolder!=null){
            if (nextButtonHolder.animator != null) {
                ViewPropertyAnimator animator = nextButtonHolder.animator;
                nextButtonHolder.animator = null;
                if (animator != null) {
                    animator.cancel();
                }
            }
        }
        Button button = binding.backButton;
        nextButtonHolder = new ButtonState(button);
        // Restores the button text of the page that was showing before re-inflation.
        String text = pagerAdapter.pages.get(currentPageIndex).buttonText;
        ViewPropertyAnimator pendingAnimator = nextButtonHolder.animator;
        nextButtonHolder.animator = null;
        if (pendingAnimator != null) {
            pendingAnimator.cancel();
        }
        button.setText(text);
        binding.backButton.setOnClickListener(new ClickListener(this, 25));
        binding.nextButton.setOnClickListener(new ViewClickHandler2(this, 14));
        // Rebuilt against the new pager, because the old pager has been removed.
        pageTracker = new PageTracker(binding.pager, ViewSlideAnimations.interpolator);

        LayoutDirectionViewPager viewPager = binding.pager;
        viewPager.setCurrentItem(viewPager.mapPosition(currentPageIndex));
    }

    /**
     * Finds the current page. With 3 pages, index 1 is not last, so the fade carries page 2's text
     * and the pager scrolls; at index 2 (at least size - 1) the onboarding completes.
     */
    public final void goToNextPage() {
        LayoutDirectionViewPager viewPager = binding.pager;
        int currentPageIndex = viewPager.mapPosition(viewPager.getCurrentItem());
        boolean onLastPage = currentPageIndex >= (pagerAdapter.pages.size() - 1);
        if (onLastPage) {
            // The last page's fade has nothing left to do at its end: the onboarding completes at once.
            nextButtonHolder.fadeOut(() -> { });
            onOnboardingComplete();
        } else {
            String nextText = pagerAdapter.pages.get(currentPageIndex + 1).buttonText;
            nextButtonHolder.fadeOut(new RunnableTask2(nextButtonHolder, 15, nextText));
            pageTracker.scrollToNext();
        }
    }

    /**
     * Ignored while a button fade is running, so repeated taps cannot skip pages. With
     * fromNextButton the page's callback receives a ListenerBridge and no page change happens
     * here; otherwise the page's action runs, then goToNextPage.
     */
    public final void advance(boolean fromNextButton) {
        if (nextButtonHolder.animator != null) {
            return;
        }

        int currentPageIndex = binding.pager.mapPosition(binding.pager.getCurrentItem());
        OnboardingPage page = pagerAdapter.pages.get(currentPageIndex);
        if (fromNextButton) {
            page.callback.onResult2(new ListenerBridge(this));
        } else {
            page.action.run();
            goToNextPage();
        }
    }

    /**
     * Builds one view per page, tagged with the orientation it was inflated for.
     */
    public static final class OnboardingPagerAdapter extends androidx.viewpager.widget.PagerAdapter {
        public final boolean portrait;
        public final List<OnboardingPage> pages;

        public OnboardingPagerAdapter(List<OnboardingPage> pages, boolean isLayoutPortrait) {
            this.pages = pages;
            this.portrait = isLayoutPortrait;
        }

        @Override
        public final int getCount() {
            return pages.size();
        }

        @Override
        public final Object instantiateItem(ViewGroup container, int position) {
            Context context = container.getContext();
            boolean portrait = this.portrait;

            // As in inflateViews, the initial value is reported only when the title view is the
            // one missing.
            int missingId = com.vellatec.R.id.title;
            PageViews views;
            inflate:
            {
                if (portrait) {
                    View view = LayoutInflater.from(context)
                            .inflate(com.browser.operb.R.layout.startup_onboarding_fragment_portrait, null, false);
                    StylingTextView description = (StylingTextView) ViewFinder.findChildViewById(view,
                            com.browser.operb.R.id.description);
                    if (description != null) {
                        ImageView illustration = (ImageView) ViewFinder.findChildViewById(view,
                                com.browser.operb.R.id.illustration);
                        if (illustration != null) {
                            StylingTextView title = (StylingTextView) ViewFinder.findChildViewById(view,
                                    com.vellatec.R.id.title);
                            if (title != null) {
                                FadingScrollView root = (FadingScrollView) view;
                                views = new PageViews(root, illustration, title, description);
                                break inflate;
                            }
                        } else {
                            missingId = com.browser.operb.R.id.illustration;
                        }
                    } else {
                        missingId = com.browser.operb.R.id.description;
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                }
                View view = LayoutInflater.from(context)
                        .inflate(com.browser.operb.R.layout.startup_onboarding_fragment_landscape, null, false);
                StylingTextView description = (StylingTextView) ViewFinder.findChildViewById(view,
                        com.browser.operb.R.id.description);
                if (description != null) {
                    ImageView illustration = (ImageView) ViewFinder.findChildViewById(view,
                            com.browser.operb.R.id.illustration);
                    if (illustration != null) {
                        StylingTextView title = (StylingTextView) ViewFinder.findChildViewById(view,
                                com.vellatec.R.id.title);
                        if (title != null) {
                            LinearLayout root = (LinearLayout) view;
                            views = new PageViews(root, illustration, title, description);
                            break inflate;
                        }
                    } else {
                        missingId = com.browser.operb.R.id.illustration;
                    }
                } else {
                    missingId = com.browser.operb.R.id.description;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            // position indexes the same list as getCount, so it stays within range.
            OnboardingPage page = pages.get(position);

            // The illustration follows the theme: page.index is its drawable attribute.
            ViewUtils.applyThemeAndNotify((ImageView) views.background,
                    v -> ((ImageView) v).setImageDrawable(ThemeAttributes2.resolveDrawable(v.getContext(), page.index)));
            ((TextView) views.title).setText(page.title);
            ((TextView) views.description).setText(page.description);

            View view = views.root;
            container.addView(view);
            // The tag records the orientation for getItemPosition.
            view.setTag(Boolean.valueOf(portrait));

            return view;
        }

        @Override
        public final boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so identity is enough here.
            return view == object;
        }

        @Override
        public final void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public final int getItemPosition(Object object) {
            // -1 is POSITION_UNCHANGED and -2 is POSITION_NONE. Views built for the current
            // orientation are kept, and the others are reported gone so the pager rebuilds them.
            return Boolean.valueOf(portrait).equals(((View) object).getTag())
                    ? -1
                    : -2;
        }
    }

    /**
     * The action type that a page's callback receives.
     */
    public interface PageAction {
        void run();
    }

    /** The page title's fade in: a non-null animator means a fade is running (a new title then waits). */
    public static final class TitleAnimator {
        public final TextView textView;
        public ViewPropertyAnimator animator;

        public TitleAnimator(TextView textView) {
            this.textView = textView;
        }
    }

    /**
     * Holds the fading button and the fade in progress, if any.
     */
    public static final class ButtonState {
        public final TextView button;
        public ViewPropertyAnimator animator;

        public ButtonState(Button button) {
            this.button = button;
        }

        /**
         * Does nothing while a fade runs, and the given action is then dropped. Otherwise it fades
         * alpha to 0 over 350 ms, and the end action receives this holder and the given action.
         */
        public final void fadeOut(Runnable action) {
            if (animator != null) {
                return;
            }
            animator = button.animate();
            animator
                    .setDuration(350)
                    .withEndAction(new DispatchRunnable2(this, 14, action))
                    .alpha(0.f)
                    .start();
        }
    }

    static {
        FIRST_PAGE_INDEX = 0;
    }

    /**
     * title, description and buttonText are shown on the page and its button, and index is the
     * illustration's drawable attribute. advance uses callback when fromNextButton is true and
     * action otherwise.
     */
    public static final class OnboardingPage {
        public final String title;
        public final String description;
        public final String buttonText;
        public final Callback<PageAction> callback;
        public final Runnable action;
        public final int index;

        public OnboardingPage(int index, String title, String description, String buttonText, Callback<PageAction> callback, Runnable action) {
            this.title = title;
            this.description = description;
            this.buttonText = buttonText;
            this.callback = callback;
            this.action = action;
            this.index = index;
        }
    }
}
