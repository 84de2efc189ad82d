/*
 * A theme listener that, when a theme is applied, runs one of five restyling actions chosen by
 * kind on its target. Kinds 0 and 1 refresh an image tint, kind 2 recolours text, kind 3 refreshes
 * tracker statistics, and every other kind picks an illustration for the consent screen.
 */
package unnamed;

import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.browser.operb.R;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.messengers.MessengersViewHolder;
import com.opera.android.theme.ViewThemeModifier;
import com.opera.android.utilities.DisplayUtil;

public final class ThemeClickListener implements ViewThemeModifier.ThemeListener {
   public final int kind;
   public final Object target;

   public ThemeClickListener(Object clickablemodelview, int kind) {
      this.kind = kind;
      this.target = clickablemodelview;
   }

   @Override
   public final void onThemeApplied(View view) {
      switch(this.kind) {
      case 0:
         StylingImageView imageView = (StylingImageView)this.target;
         // The tint is read again from its theme resource.
         imageView.imageTint.updateFromTheme();
         break;
      case 1:
         // The tint of the messenger holder's icon is refreshed in the same way as for kind 0.
         StylingImageView icon = (StylingImageView)((MessengersViewHolder)this.target).binding.content.icon;
         icon.imageTint.updateFromTheme();
         break;
      case 2:
         TextView textView = (TextView)this.target;
         int colorAttr = R.attr.premiumMenuTextColor;
         // The colour is resolved against the themed view's context, with a default used by
         // resolveColorWithDefault.
         textView.setTextColor(ThemeAttributes2.resolveColorWithDefault(view.getContext(), colorAttr));
         break;
      case 3:
         TrackerBlockingFragment trackerFragment = (TrackerBlockingFragment)this.target;
         trackerFragment.refreshStats();
         break;
      default:
         CustomizeConsentFragment consentFragment = (CustomizeConsentFragment)this.target;
         int[] consents = CustomizeConsentFragment.PRIMARY_CONSENTS;
         // For this kind the themed view must be an ImageView.
         ImageView illustrationView = (ImageView)view;
         int illustration = R.attr.dataCollectionIllustrationNarrow;
         // The narrow illustration is kept in landscape or on a tablet; only a phone in any other
         // orientation gets the regular one.
         if(consentFragment.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE && !DisplayUtil.isTabletFormFactor()) {
            illustration = R.attr.dataCollectionIllustration;
         }

         illustrationView.setImageDrawable(ThemeAttributes2.resolveDrawable(illustrationView.getContext(), illustration));
      }

   }
}
