/*
 * Looks up and holds the views of two intro screens from a fragment's view, and resets a view's
 * animation state. Each holder reads the fragment's root view once at construction and then
 * resolves each of its fields by id through findView. The fragment's view must therefore exist
 * before a holder is built. resetView cancels any running view animation and returns translation,
 * scale and alpha to their identity values.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.browser.operb.R;

public final class IntroViews
{
	public abstract static class ScreenViews
	{
		public final View view;

		public ScreenViews(Fragment fragment)
		{
			this.view = fragment.getView();
		}

		/**
		 * The cast is unchecked, so a view of another type than the caller's T fails only at the
		 * caller's assignment, and an id that is not found yields null.
		 */
		@SuppressWarnings("unchecked")
		public final <T extends View> T findView(int id) {
			return (T) view.findViewById(id);
		}
	}

	public static final class IntroScreenViews extends ScreenViews
	{
		public final View introLogo;
		public final View waveContainer;
		public final View welcomeText;
		public final View subtitleContainer;
		public final View contentWrapper;

		public IntroScreenViews(Fragment fragment)
		{
			super(fragment);

			introLogo = findView(R.id.intro_logo);
			waveContainer = findView(R.id.wave_container);
			welcomeText = findView(R.id.welcome_text);
			subtitleContainer = findView(R.id.subtitle_container);
			contentWrapper = findView(R.id.content_wrapper);
		}
	}

	public static final class ContinueScreenViews extends ScreenViews
	{
		public final View introLogo;
		public final View logoContainer;
		public final View transformingLogo;
		public final View welcomeText;
		public final View subtitleText;
		public final View contentWrapper;
		public final View continueButton;
		/** The view the transition ends on (the intro logo) and the placeholder that stands in for it meanwhile. */
		public final View contentView;
		public final View placeholderView;

		public ContinueScreenViews(Fragment fragment)
		{
			super(fragment);

			introLogo = findView(R.id.intro_logo);
			logoContainer = findView(R.id.logo_container);
			transformingLogo = findView(R.id.transforming_logo);
			placeholderView = findView(R.id.transforming_intro_logo);
			welcomeText = findView(R.id.welcome_text);
			subtitleText = findView(R.id.subtitle_text);
			contentWrapper = findView(R.id.content_wrapper);
			continueButton = findView(R.id.continue_button);
			// contentView is the same object as introLogo, not a separate lookup.
			contentView = introLogo;
		}
	}

	public static void resetView(View view)
	{
		view.animate().cancel();
		view.setTranslationX(0f);
		view.setTranslationY(0f);
		view.setScaleX(1f);
		view.setScaleY(1f);
		view.setAlpha(1f);
	}
}
