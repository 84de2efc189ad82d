/*
 * Theme listener that runs when a theme is applied to a view. It resolves each configured
 * attribute against that view's context into a ColorStateList and stores it on the shared
 * ThemeTarget, and a null attribute leaves its field unchanged. The accent attribute seeds all
 * four tints, and the primary, secondary, tertiary and surface attributes then overwrite their own
 * tint, so the order of the blocks decides the result. The view is invalidated at the end so it
 * redraws with the new colors.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.View;

import com.opera.android.theme.ViewThemeModifier;

public final class ThemeColorBinder implements ViewThemeModifier.ThemeListener {
   public final ThemeTarget target;
   public final ThemeAttributeValue primaryColorAttr;
   public final ThemeAttributeValue pageBackgroundAttr;
   public final ThemeAttributeValue accentColorAttr;
   public final ThemeAttributeValue pageTextAttr;
   public final ThemeAttributeValue tertiaryColorAttr;
   public final ThemeAttributeValue secondaryColorAttr;
   public final ThemeAttributeValue surfaceColorAttr;

   /**
    * The arguments arrive in a different order from the fields: page background, page text,
    * accent, primary, secondary, tertiary, surface.
    */
   public ThemeColorBinder(ThemeTarget target, ThemeAttributeValue pageBackgroundAttributeAttr, ThemeAttributeValue pageTextAttr, ThemeAttributeValue accentColorAttr, ThemeAttributeValue primaryColorAttr, ThemeAttributeValue secondaryColorAttr, ThemeAttributeValue tertiaryColorAttr, ThemeAttributeValue surfaceAttr) {
      this.target = target;
      this.pageBackgroundAttr = pageBackgroundAttributeAttr;
      this.pageTextAttr = pageTextAttr;
      this.accentColorAttr = accentColorAttr;
      this.primaryColorAttr = primaryColorAttr;
      this.secondaryColorAttr = secondaryColorAttr;
      this.tertiaryColorAttr = tertiaryColorAttr;
      this.surfaceColorAttr = surfaceAttr;
   }

   @Override
   public final void onThemeApplied(View view) {
      ThemeTarget themeTarget = this.target;
      ThemeAttributeValue attr = this.pageBackgroundAttr;
      TypedValue value;
      ColorStateList colors;
      if (attr != null) {
         Context context = view.getContext();
         value = attr.resolveAgainst(context);
         context = view.getContext();
         colors = ThemeAttributeValue.resolveColorStateList(context, value);
         themeTarget.pageBackground = colors;
      }

      attr = this.pageTextAttr;
      Context context;
      if (attr != null) {
         context = view.getContext();
         value = attr.resolveAgainst(context);
         context = view.getContext();
         colors = ThemeAttributeValue.resolveColorStateList(context, value);
         themeTarget.pageText = colors;
      }

      attr = this.accentColorAttr;
      // Example: with only the accent and surface attributes set, primaryTint, secondaryTint and
      // accentTint end up with the accent colors and surfaceTint with the surface colors. Moving
      // this block below the others would overwrite their results.
      if (attr != null) {
         context = view.getContext();
         value = attr.resolveAgainst(context);
         context = view.getContext();
         colors = ThemeAttributeValue.resolveColorStateList(context, value);
         themeTarget.surfaceTint = colors;
         themeTarget.accentTint = colors;
         themeTarget.secondaryTint = colors;
         themeTarget.primaryTint = colors;
      }

      attr = this.primaryColorAttr;
      if (attr != null) {
         context = view.getContext();
         value = attr.resolveAgainst(context);
         context = view.getContext();
         colors = ThemeAttributeValue.resolveColorStateList(context, value);
         themeTarget.primaryTint = colors;
      }

      attr = this.secondaryColorAttr;
      if (attr != null) {
         context = view.getContext();
         value = attr.resolveAgainst(context);
         context = view.getContext();
         colors = ThemeAttributeValue.resolveColorStateList(context, value);
         themeTarget.secondaryTint = colors;
      }

      attr = this.tertiaryColorAttr;
      if (attr != null) {
         context = view.getContext();
         value = attr.resolveAgainst(context);
         context = view.getContext();
         colors = ThemeAttributeValue.resolveColorStateList(context, value);
         // The tertiary attribute writes accentTint, replacing the accent colors set above.
         themeTarget.accentTint = colors;
      }

      attr = this.surfaceColorAttr;
      if (attr != null) {
         context = view.getContext();
         value = attr.resolveAgainst(context);
         context = view.getContext();
         colors = ThemeAttributeValue.resolveColorStateList(context, value);
         themeTarget.surfaceTint = colors;
      }

      view.invalidate();
   }
}
