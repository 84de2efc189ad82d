/*
 * Acts as a LayoutInflater.Factory2 that builds each view, first through the AppCompat delegate
 * and otherwise by reflection, then records how the view should follow theme changes. After
 * creation it finds the view's default style attribute, resolves a theme override from the layout
 * attributes, and collects the themes of context wrappers between the view and its parent into a
 * ViewThemeModifier stored as a view tag. It then registers type-specific themer listeners through
 * ViewThemeModifier.addListenerFirst, applying a few values at once. When a ViewInflateListener is
 * supplied, it also installs text selection callbacks and applies night mode to dropdown menu
 * backgrounds.
 */
package com.opera.android.theme;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.view.menu.ListMenuItemView;
import androidx.appcompat.widget.ActionBarContextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vellatec.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.opera.android.OperaApplication;
import com.opera.android.StatusBarDrawingFrameLayout;
import com.opera.android.custom_views.CardView;
import com.opera.android.custom_views.CheckBox;
import com.opera.android.custom_views.GradientButton;
import com.opera.android.custom_views.LayoutDirectionActionBarContextView;
import com.opera.android.custom_views.PageDotIndicator;
import com.opera.android.custom_views.RadioButton;
import com.opera.android.custom_views.StylingTextView;
import com.opera.android.custom_views.TabCountButton;
import com.opera.android.settings.SettingsListItem;
import com.opera.android.settings.SettingsStatisticView;
import com.opera.android.view.SmartSelection;
import com.opera.android.widget.MenuSettingsListItem;
import com.opera.android.widget.ThemeableLottieAnimationView;

import java.lang.reflect.Constructor;
import java.util.ArrayDeque;
import java.util.HashMap;

import unnamed.FaqItemStyleable;
import unnamed.LineSpacingApplier;
import unnamed.MathUtils;
import unnamed.MultiAutoCompleteView;
import androidx.recyclerview.widget.RecyclerView;
import unnamed.SelectionActionModeCallback;
import unnamed.StatusLabel;
import unnamed.ThemeAttributeValue;
import unnamed.ThemeAttributes;
import unnamed.ThemedAutoCompleteTextView;
import unnamed.ThemedButton;
import unnamed.ThemedCheckBox;
import unnamed.ThemedContextWrapper;
import unnamed.ThemedEditText;
import unnamed.ThemedImageButton;
import unnamed.ViewFinder;

public final class ThemeViewInflater implements LayoutInflater.Factory2
{
    /**
     * Constructor parameter types looked up on view classes, matching the two-argument (Context,
     * AttributeSet) constructor used for XML inflation; a class without it fails in createView and
     * yields null.
     */
    public static final Class<?>[] constructorSignature = new Class[] {
            Context.class, AttributeSet.class};

    /**
     * Prefixes tried, in this order, for tag names with no dot; the first prefix whose class loads
     * wins, so "Button" becomes "android.widget.Button" and never reaches the later entries.
     */
    public static final String[] widgetPackages = new String[] {
            "android.widget.",
            "android.view.",
            "android.webkit."};

    /**
     * Constructors are cached by the bare tag name, not the prefixed class name, so a later lookup
     * of the same tag reuses whichever prefix succeeded first without loading classes again. The
     * map is static, shared by every instance and not cleared in this class.
     */
    public static final ArrayMap<String, Constructor<? extends View>> constructorCache = new ArrayMap<>();

    /**
     * Maps view classes to the default style attribute passed to obtainStyledAttributes. The
     * lookup in onCreateView walks up the superclass chain, so a subclass missing from this map
     * takes its nearest listed ancestor's attribute; classes with no listed ancestor get 0.
     * Several classes may share one attribute, as the three auto-complete entries do.
     */
    public static final HashMap<Class<? extends View>, Integer> themeStyleAttrs = new HashMap<>();

    static
    {
        themeStyleAttrs.put(ThemedButton.class, R.attr.buttonStyle);
        themeStyleAttrs.put(ThemedCheckBox.class, R.attr.checkboxStyle);
        themeStyleAttrs.put(AppCompatRadioButton.class, R.attr.radioButtonStyle);
        themeStyleAttrs.put(ThemedImageButton.class, R.attr.imageButtonStyle);
        themeStyleAttrs.put(StatusLabel.class, android.R.attr.textViewStyle);
        themeStyleAttrs.put(ThemedEditText.class, R.attr.editTextStyle);
        themeStyleAttrs.put(ThemedAutoCompleteTextView.class, R.attr.autoCompleteTextViewStyle);
        themeStyleAttrs.put(MultiAutoCompleteView.class, R.attr.autoCompleteTextViewStyle);
        themeStyleAttrs.put(AutoCompleteTextView.class, R.attr.autoCompleteTextViewStyle);
        themeStyleAttrs.put(AppCompatSeekBar.class, R.attr.seekBarStyle);
        themeStyleAttrs.put(CardView.class, com.browser.operb.R.attr.cardViewStyle);
        themeStyleAttrs.put(SettingsListItem.class, com.browser.operb.R.attr.settingsListItemStyle);
        themeStyleAttrs.put(SwitchCompat.class, R.attr.switchStyle);
        themeStyleAttrs.put(Toolbar.class, R.attr.toolbarStyle);
        themeStyleAttrs.put(TabCountButton.class, com.browser.operb.R.attr.actionTabCountButtonStyle);
        themeStyleAttrs.put(CheckBox.class, android.R.attr.checkboxStyle);
        themeStyleAttrs.put(RadioButton.class, android.R.attr.radioButtonStyle);
        themeStyleAttrs.put(LayoutDirectionActionBarContextView.class, R.attr.actionModeStyle);
        themeStyleAttrs.put(TextInputLayout.class, com.browser.operb.R.attr.textInputStyle);
        themeStyleAttrs.put(MaterialButton.class, com.browser.operb.R.attr.materialButtonStyle);
        themeStyleAttrs.put(Chip.class, com.browser.operb.R.attr.chipStyle);
        themeStyleAttrs.put(TabLayout.class, com.browser.operb.R.attr.tabStyle);
        themeStyleAttrs.put(FloatingActionButton.class, com.browser.operb.R.attr.floatingActionButtonStyle);
    }

    public final androidx.appcompat.app.AppCompatDelegate delegate;
    public final ThemeHost.ThemeState themeManager;
    /**
     * Reused argument array for constructor.newInstance; onCreateView fills it just before
     * reflective construction and clears it in its finally block, so it only holds a context and
     * attribute set between those two points.
     */
    public final Object[] constructorArgs = new Object[2];
    /**
     * Null turns off the selection callback and menu background handling at the end of
     * onCreateView; the interface declares no methods, so only whether a listener is set matters.
     */
    @Nullable
    public final ViewInflateListener listener;

    public interface ViewInflateListener
    {

    }

    public ThemeViewInflater(androidx.appcompat.app.AppCompatDelegate delegate, ThemeHost.ThemeState themeManager,
                             @Nullable ViewInflateListener listener)
    {
        this.delegate = delegate;
        this.themeManager = themeManager;
        this.listener = listener;
    }

    /**
     * Builds a view by reflection from constructorArgs, which the caller must fill first. On a
     * cache miss it loads prefix plus name, or name alone when prefix is null, checks that the
     * class is a View subclass and caches its constructor under name. Any failure, including a
     * missing class, a non-View class or a constructor that throws, is caught and returns null, so
     * the declared exceptions never leave this body.
     */
    @Nullable
    public final View createView(Context context, String name, String prefix)
            throws ClassNotFoundException, InflateException
    {
        Constructor<? extends View> constructor = constructorCache.get(name);

        try
        {
            if (constructor == null)
            {
                String fullClassName = prefix != null ? prefix + name : name;
                Class<? extends View> clazz =
                        context.getClassLoader().loadClass(fullClassName).asSubclass(View.class);
                constructor = clazz.getConstructor(constructorSignature);
                // getConstructor only finds public constructors; setAccessible still lets the call
                // succeed when the declaring class itself is not public.
                constructor.setAccessible(true);
                constructorCache.put(name, constructor);
            }
            return constructor.newInstance(constructorArgs);
        }
        catch (Exception e)
        {
            // Tag not found
            return null;
        }
    }

    /**
     * Only the four-argument Factory2 method creates views; this Factory form returns null,
     * leaving creation to the inflater.
     */
    @Override
    public final View onCreateView(String name, Context context, AttributeSet attrs)
    {
        // Do nothing.
        return null;
    }

    /**
     * Returns null when no view could be created, which leaves the tag to the LayoutInflater's own
     * handling. Otherwise the steps run in order: create the view, find its default style
     * attribute, resolve the override and wrapper themes, then register per-type themers, some of
     * which apply values at once.
     */
    @Nullable
    @Override
    public final View onCreateView(@Nullable View parent, String name, Context context,
                                   AttributeSet attrs)
    {
        // Let the AppCompat delegate create the view first
        View view = delegate.createView(parent, name, context, attrs);

        if (view == null)
        {
            // A local alias of the shared argument array; it is filled here, read by createView,
            // and emptied again in the finally block.
            final Object[] constructorArgs = this.constructorArgs;
            View inflated = null;

            // A view tag names its real class in the class attribute. If that attribute is
            // missing, name becomes null and the indexOf call below throws inside the try, which
            // is swallowed, so no view is created.
            if (name.equals("view"))
            {
                name = attrs.getAttributeValue(null, "class");
            }
            try
            {
                constructorArgs[0] = context;
                constructorArgs[1] = attrs;

                // Names without a dot are tried under each prefix in widgetPackages until one
                // yields a view; dotted names are taken as fully qualified class names with no
                // prefix.
                if (-1 == name.indexOf('.'))
                {
                    for (int i = 0, apkSize = widgetPackages.length; i < apkSize; i++)
                    {
                        inflated = createView(context, name, widgetPackages[i]);
                        if (inflated != null)
                            break;
                    }
                }
                else
                {
                    inflated = createView(context, name, null);
                }
            }
            catch (Exception ignored)
            {
            }
            finally
            {
                // Don't retain references on context.
                constructorArgs[0] = null;
                constructorArgs[1] = null;
            }

            // Stays null when neither the delegate nor reflection produced a view, and the method
            // then returns null below.
            view = inflated;
        }

        if (view == null)
            return null;

        int defStyleAttr = 0;
        Class<?> klass = view.getClass();
        // Starting at the concrete class, checks each class up to but excluding Object. Example: a
        // subclass of SwitchCompat that is not in the map steps up to SwitchCompat and takes
        // R.attr.switchStyle, while a plain LinearLayout reaches Object and keeps 0, meaning no
        // default style attribute.
        do
        {
            if (klass == Object.class)
                break;

            final Integer attr = themeStyleAttrs.get(klass);
            if (attr != null)
            {
                defStyleAttr = attr;
                break;
            }

            // If not found, check this view's class' superclass
            klass = klass.getSuperclass();
        } while (true);

        // Bundles the view, its layout attributes and the default style attribute; every resolve
        // call below reads through it, so the defStyleAttr found above decides which style
        // defaults are seen.
        final ThemeAttributes themeAttrs = new ThemeAttributes(view, attrs, defStyleAttr);

        // The view-level theme override comes from ViewThemeModifier.themeAttrs; it is dropped
        // when it does not resolve against the view's context, so an unresolvable override behaves
        // as if none were given.
        final ThemeAttributeValue theme = ThemeAttributeValue.resolve(
                themeAttrs, ViewThemeModifier.themeAttrs);

        ThemeAttributeValue tmpTheme = theme;
        if (theme != null && theme.resolveAgainst(view.getContext()) == null)
            tmpTheme = null;

        // Collect the themes of the context wrappers between the view's context and the
        // parent's context; the first themed wrapper is skipped when a theme attribute is set.
        ArrayDeque<ViewThemeModifier.ThemeStackEntry> themeStack = new ArrayDeque<>();
        // Records that a themed wrapper has already been met on this walk; together with tmpTheme
        // it decides which wrappers are pushed.
        boolean haveCustomTheme = false;
        Context viewContext = view.getContext();

        final Context baseView = parent != null ? parent.getContext() : context;

        // Walks from the view's context through successive base contexts, stopping at the parent's
        // context, or the inflation context when there is no parent, or at the first context that
        // is not a wrapper. A wrapper counts as themed when its theme object differs from its base
        // context's. push adds at the head, so the wrapper met last, nearest the parent's context,
        // ends up first in the deque.
        while (viewContext instanceof ContextWrapper && viewContext != baseView)
        {
            final ContextWrapper ctx = (ContextWrapper) viewContext;
            final Context baseContext = ctx.getBaseContext();

            final Resources.Theme viewTheme = baseContext.getTheme();
            if (viewTheme != ctx.getTheme())
            {
                if (haveCustomTheme || tmpTheme == null)
                {
                    if (ctx instanceof ContextThemeWrapper)
                    {
                        ContextThemeWrapper ctw = (ContextThemeWrapper) ctx;
                        // getThemeResId is called by reflection through MathUtils.invokeMethod and
                        // cast to Integer. Only ContextThemeWrapper and ThemedContextWrapper are
                        // recorded; any other themed wrapper still sets haveCustomTheme without
                        // adding an entry.
                        Integer themeResId = (Integer) MathUtils.invokeMethod(ctw, "getThemeResId", null);
                        themeStack.push(new ViewThemeModifier.ThemeStackEntry(ctw, themeResId));
                    }
                    else if (ctx instanceof ThemedContextWrapper)
                    {
                        ThemedContextWrapper operaContextWrapper = (ThemedContextWrapper) ctx;
                        themeStack.push(
                                new ViewThemeModifier.ThemeStackEntry(
                                        operaContextWrapper, operaContextWrapper.themeResId));
                    }
                }
                haveCustomTheme = true;
            }
            // Moving to the base context is what advances the loop toward baseView.
            viewContext = baseContext;
        }

        // The modifier is attached only when there is something to re-apply: an override that
        // resolves or at least one recorded wrapper theme. An existing modifier found under the
        // tag is reused, and both of its fields are overwritten with this call's values.
        if (tmpTheme != null || !themeStack.isEmpty())
        {
            ViewThemeModifier tm = (ViewThemeModifier) view.getTag(
                    com.browser.operb.R.id.view_theme_modifier_tag);
            if (tm == null)
            {
                tm = new ViewThemeModifier(this.themeManager,view);
                view.setTag(com.browser.operb.R.id.view_theme_modifier_tag, tm);
            }
            tm.themeOverride = tmpTheme;
            tm.themeStack = themeStack;
        }

        // Every check and listener from here on targets themeAttrs.view, the view given to the
        // ThemeAttributes constructor above.
        View targetView = themeAttrs.view;
        // StylingTextView is left out of the line spacing step.
        if (!(targetView instanceof StylingTextView))
        {
            LineSpacingApplier.applyLineSpacing(themeAttrs);
        }

        // The content description becomes a tooltip only when the view has no tooltip text. Before
        // Android O getTooltipText is not available, so there the tooltip is always treated as
        // missing.
        CharSequence view_contentDescription = targetView.getContentDescription();
        if (view_contentDescription != null)
        {
            CharSequence view_tooltipText;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            {
                view_tooltipText = targetView.getTooltipText();
            }
            else
            {
                view_tooltipText = null;
            }
            if (view_tooltipText == null)
            {
                // Show the content description as a tooltip
                int appCompatTooltipId = 0;
                // Reads the resource at index 0 of FaqItemStyleable.TOOLTIP_TEXT with the same
                // default style attribute as the view, defaulting to 0 when the attribute is
                // absent; the array is recycled before the id is passed to TooltipHelper.
                TypedArray a = targetView.getContext().obtainStyledAttributes(
                        attrs, FaqItemStyleable.TOOLTIP_TEXT, defStyleAttr, 0);
                appCompatTooltipId = a.getResourceId(
                        0, appCompatTooltipId);
                a.recycle();

                TooltipHelper.applyTooltip(appCompatTooltipId, targetView, view_contentDescription);
            }
        }

        // TabCountButton is themed alongside TextView subclasses. A TextViewThemer is added only
        // when at least one of the four values is non-null and non-empty; with all four empty no
        // listener is added.
        if ((targetView instanceof TextView) || (targetView instanceof TabCountButton))
        {
            ThemeAttributeValue textColor = ThemeAttributeValue.resolve(
                    themeAttrs, TextViewThemer.textColorAttrs);
            ThemeAttributeValue textColorHighlight = ThemeAttributeValue.resolve(
                    themeAttrs, TextViewThemer.textColorHighlightAttrs);
            ThemeAttributeValue textColorHint = ThemeAttributeValue.resolve(
                    themeAttrs, TextViewThemer.textColorHintAttrs);
            ThemeAttributeValue textAppearance = ThemeAttributeValue.resolve(
                    themeAttrs, TextViewThemer.textAppearanceAttrs);

            if (!(ThemeAttributeValue.isNullOrEmpty(textColor) &&
                    ThemeAttributeValue.isNullOrEmpty(textColorHighlight) &&
                    ThemeAttributeValue.isNullOrEmpty(textColorHint) &&
                    ThemeAttributeValue.isNullOrEmpty(textAppearance)))
            {
                TextViewThemer themer = new TextViewThemer(
                        textColor, textColorHighlight, textColorHint, textAppearance);
                ViewThemeModifier.addListenerFirst(themeManager, themeAttrs, themer);
            }
        }

        // Start and end drawables get a listener only when either one resolves to a non-empty
        // value.
        if (targetView instanceof StylingTextView)
        {
            ThemeAttributeValue startDrawableValue = ThemeAttributeValue.resolve(
                    themeAttrs, TextDrawableThemer.drawableStartAttrs);
            ThemeAttributeValue endDrawableValue = ThemeAttributeValue.resolve(
                    themeAttrs, TextDrawableThemer.drawableEndAttrs);

            if (!(ThemeAttributeValue.isNullOrEmpty(startDrawableValue) &&
                    ThemeAttributeValue.isNullOrEmpty(endDrawableValue)))
            {
                TextDrawableThemer themer = new TextDrawableThemer(
                        startDrawableValue, endDrawableValue);
                ViewThemeModifier.addListenerFirst(themeManager, themeAttrs, themer);
            }
        }

        {
            // ActionBarContextView first looks up BackgroundThemer.backgroundAttrs; every other
            // view, and an ActionBarContextView where that lookup gives null, uses
            // androidBackgroundAttrs. Tint and tint mode are resolved only when a background
            // exists.
            ThemeAttributeValue background = null;

            ThemeAttributeValue contextBackground = null;
            if (targetView instanceof ActionBarContextView)
            {
                contextBackground =
                        ThemeAttributeValue.resolve(themeAttrs, BackgroundThemer.backgroundAttrs);
            }
            background = contextBackground;
            if (background == null)
                background = ThemeAttributeValue.resolve(
                        themeAttrs, BackgroundThemer.androidBackgroundAttrs);

            if (background != null)
            {
                final ThemeAttributeValue backgroundTint = ThemeAttributeValue.resolve(
                        themeAttrs, BackgroundThemer.backgroundTintAttrs);
                final ThemeAttributeValue backgroundTintMode = ThemeAttributeValue.resolve(
                        themeAttrs, BackgroundThemer.backgroundTintModeAttrs);

                BackgroundThemer backgroundThemer = new BackgroundThemer(
                        background, backgroundTint, backgroundTintMode);

                TypedValue value = background.resolveAgainst(targetView.getContext());

                // Apply the background right away for the circular ripple or a tinted background
                if (value != null && (
                        value.resourceId == com.browser.operb.R.drawable.circular_ripple_bg ||
                        backgroundTint != null || backgroundTintMode != null))
                {
                    backgroundThemer.applyBackground(targetView, value);
                }

                ViewThemeModifier.addListenerFirst(themeManager, themeAttrs, backgroundThemer);
            }
        }

        // Foreground theming covers only FrameLayout and ConstraintLayout and their subclasses.
        if (targetView instanceof FrameLayout || targetView instanceof ConstraintLayout)
        {
            ThemeAttributeValue foreground = ThemeAttributeValue.resolve(
                    themeAttrs, ForegroundThemer.foregroundAttrs);

            if (foreground != null)
            {
                ForegroundThemer themer = new ForegroundThemer(foreground);
                ViewThemeModifier.addListenerFirst(themeManager, themeAttrs, themer);
            }
        }

        {
            // No type check guards this block or the next, so any view whose attributes resolve an
            // image color or a card image background gets the listener. This block checks only for
            // null, while the next one also skips empty values.
            ThemeAttributeValue imageText = ThemeAttributeValue.resolve(
                    themeAttrs, ImageTextThemer.imageColorAttrs);

            if (imageText != null)
            {
                ImageTextThemer imageTextTheme = new ImageTextThemer(imageText);
                ViewThemeModifier.addListenerFirst(themeManager, themeAttrs, imageTextTheme);
            }
        }

        {
            ThemeAttributeValue imageSrc = ThemeAttributeValue.resolve(
                    themeAttrs, CardImageViewThemer.backgroundColorAttrs);

            if (!ThemeAttributeValue.isNullOrEmpty(imageSrc))
            {
                ViewThemeModifier.addListenerFirst(themeManager, themeAttrs,
                        new CardImageViewThemer(imageSrc));
            }
        }

        // The three CardView blocks are independent; each adds its own listener when its own value
        // resolves, so a card can receive anywhere from zero to three of them.
        if (targetView instanceof CardView)
        {
            ThemeAttributeValue cardBackground =
                    ThemeAttributeValue.resolve(themeAttrs, CardBackgroundThemer.cardBackgroundColorAttrs);
            if (cardBackground != null)
            {
                ViewThemeModifier.addListenerFirst(
                        themeManager, themeAttrs, new CardBackgroundThemer(cardBackground));
            }
        }

        if (targetView instanceof CardView)
        {
            ThemeAttributeValue cardShapeDistance =
                    ThemeAttributeValue.resolve(themeAttrs, CardShapeThemer.cardShapeColorAttrs);

            if (cardShapeDistance != null)
            {
                ViewThemeModifier.addListenerFirst(
                        themeManager, themeAttrs, new CardShapeThemer(cardShapeDistance));
            }
        }

        if (targetView instanceof CardView)
        {
            ThemeAttributeValue cardHeaderImage =
                    ThemeAttributeValue.resolve(themeAttrs, CardHeaderThemer.headerColorAttrs);

            if (cardHeaderImage != null)
            {
                ViewThemeModifier.addListenerFirst(
                        themeManager, themeAttrs, new CardHeaderThemer(cardHeaderImage));
            }
        }

        // The switch attributes are read with the default style attribute found earlier, which for
        // SwitchCompat and its subclasses is R.attr.switchStyle, so style defaults count as well
        // as layout attributes.
        if (targetView instanceof SwitchCompat)
        {
            int trackStyle = 0;
            int thumbStyle =0;
            int trackTintStyle = 0;
            int thumbTintStyle = 0;

            {
                @SuppressWarnings("resource")
                TypedArray a = targetView.getContext().obtainStyledAttributes(
                        themeAttrs.attrs, ViewFinder.SWITCH_COMPAT,
                        themeAttrs.defStyleAttr, 0);

                // One TypedValue is reused for all four reads; getValue returns false when an
                // entry is absent, leaving that id at 0. The indexes are positions in
                // ViewFinder.SWITCH_COMPAT and must match that array's order.
                TypedValue value = new TypedValue();
                if (a.getValue(11, value))
                    trackStyle = value.resourceId;
                if (a.getValue(2, value))
                    thumbStyle = value.resourceId;
                if (a.getValue(12, value))
                    trackTintStyle = value.resourceId;
                if (a.getValue(9, value))
                    thumbTintStyle = value.resourceId;

                a.recycle();
            }

            // The applier's constructor takes thumb before track, unlike the read order above, so
            // each id must go into its matching slot. Ids left at 0 are skipped by the applier
            // itself.
            if (thumbStyle != 0 || trackStyle != 0 || trackTintStyle != 0 || thumbTintStyle != 0)
            {
                SwitchThemeApplier applier = new SwitchThemeApplier(
                        thumbStyle, trackStyle, thumbTintStyle, trackTintStyle);
                ViewThemeModifier.addListenerFirst(themeManager, themeAttrs, applier);
            }
        }

        {
            // Scrolling containers get the edge glow listener, except ThemeableRecyclerView, which
            // is excluded here.
            boolean glowApplicable = targetView instanceof ScrollView ||
                    targetView instanceof AbsListView ||
                    targetView instanceof RecyclerView;
            if (glowApplicable && !(targetView instanceof ThemeableRecyclerView))
            {
                ViewThemeModifier.addListenerFirst(
                        themeManager, themeAttrs, new EdgeGlowThemer(themeAttrs));
            }
        }

        // A SeekBarThemer is added for every AppCompatSeekBar even when all six values are null,
        // unlike the blocks that check their values first. Toolbar, CollapsingToolbarLayout,
        // TextInputLayout, ThemeableLottieAnimationView, TabLayout and SettingsStatisticView are
        // also registered without such a check.
        if (targetView instanceof AppCompatSeekBar)
        {
            ThemeAttributeValue thumb = ThemeAttributeValue.resolve(
                    themeAttrs, SeekBarThemer.thumbAttrs);
            ThemeAttributeValue indeterminateDrawable = ThemeAttributeValue.resolve(
                    themeAttrs, SeekBarThemer.indeterminateDrawableAttrs);
            ThemeAttributeValue progressDrawable = ThemeAttributeValue.resolve(
                    themeAttrs, SeekBarThemer.progressDrawableAttrs);
            ThemeAttributeValue progressTint = ThemeAttributeValue.resolve(
                    themeAttrs, SeekBarThemer.progressTintAttrs);
            ThemeAttributeValue progressBackgroundTint = ThemeAttributeValue.resolve(
                    themeAttrs, SeekBarThemer.progressBackgroundTintAttrs);
            ThemeAttributeValue thumbTint = ThemeAttributeValue.resolve(
                    themeAttrs, SeekBarThemer.thumbTintAttrs);

            SeekBarThemer themer = new SeekBarThemer(
                    thumb, indeterminateDrawable, progressDrawable,
                    progressTint, progressBackgroundTint, thumbTint);

            ViewThemeModifier.addListenerFirst(themeManager, themeAttrs, themer);
        }

        if (targetView instanceof Toolbar)
        {
            ThemeAttributeValue titleAppearance =
                    ThemeAttributeValue.resolve(themeAttrs, ToolbarThemer.titleTextAppearanceAttrs);
            ThemeAttributeValue subtitleAppearance = ThemeAttributeValue.resolve(
                    themeAttrs, ToolbarThemer.subtitleTextAppearanceAttrs);
            ThemeAttributeValue titleColor = ThemeAttributeValue.resolve(
                    themeAttrs, ToolbarThemer.titleTextColorAttrs);
            ThemeAttributeValue subtitleColor = ThemeAttributeValue.resolve(
                    themeAttrs, ToolbarThemer.subtitleTextColorAttrs);

            ToolbarThemer themer = new ToolbarThemer(
                    titleAppearance,
                    subtitleAppearance, titleColor, subtitleColor);

            ViewThemeModifier.addListenerFirst(themeManager, themeAttrs, themer);
        }

        if (targetView instanceof CollapsingToolbarLayout)
        {
            ThemeAttributeValue contentScrim = ThemeAttributeValue.resolve(
                    themeAttrs, CollapsingToolbarThemer.contentScrimAttrs);
            ThemeAttributeValue expandedTitleColor = ThemeAttributeValue.resolve(
                    themeAttrs, CollapsingToolbarThemer.expandedTitleTextColorAttrs);
            ThemeAttributeValue collapsedTitleColor = ThemeAttributeValue.resolve(
                    themeAttrs, CollapsingToolbarThemer.collapsedTitleTextColorAttrs);

            CollapsingToolbarThemer themer = new CollapsingToolbarThemer(
                    contentScrim,expandedTitleColor,collapsedTitleColor);

            ViewThemeModifier.addListenerFirst(themeManager, themeAttrs, themer);
        }

        // A color-filter tint takes precedence; the image tint is looked at only for
        // AppCompatImageView and only when no color-filter tint resolved, so one view never gets
        // both listeners.
        if (targetView instanceof ImageView)
        {
            ThemeAttributeValue colorFilterTint =
                    ThemeAttributeValue.resolve(themeAttrs,
                            TintThemer.ColorFilterTintThemer.tintAttrs);
            if (colorFilterTint != null)
            {
                TintThemer.ColorFilterTintThemer themer =
                        new TintThemer.ColorFilterTintThemer(colorFilterTint);
                ViewThemeModifier.addListenerFirst(themeManager, themeAttrs, themer);
            }
            else if (targetView instanceof AppCompatImageView)
            {
                ThemeAttributeValue tint = ThemeAttributeValue.resolve(
                        themeAttrs,TintThemer.ImageTintThemer.tintAttrs);
                if (tint != null)
                {
                    TintThemer.ImageTintThemer themer =
                            new TintThemer.ImageTintThemer(tint);
                    ViewThemeModifier.addListenerFirst(themeManager, themeAttrs, themer);
                }
            }
        }

        if (targetView instanceof CaptionThemer.CaptionView)
        {
            ThemeAttributeValue subtitleTextAppearance =
                    ThemeAttributeValue.resolve(themeAttrs, CaptionThemer.captionTextAppearanceAttrs);
            ThemeAttributeValue subtitleTextColor = ThemeAttributeValue.resolve(
                    themeAttrs, CaptionThemer.captionTextColorAttrs);
            ThemeAttributeValue statusTextAppearance = ThemeAttributeValue.resolve(
                    themeAttrs, CaptionThemer.statusTextAppearanceAttrs);
            ThemeAttributeValue statusTextColor = ThemeAttributeValue.resolve(
                    themeAttrs, CaptionThemer.statusTextColorAttrs);
            ThemeAttributeValue closeColor = ThemeAttributeValue.resolve(
                    themeAttrs, CaptionThemer.iconColorAttrs);
            ThemeAttributeValue closeIcon = ThemeAttributeValue.resolve(
                    themeAttrs, CaptionThemer.iconAttrs);

            // The caption listener is added when any one of the six values resolves; all six are
            // passed, nulls included.
            if (subtitleTextAppearance != null || subtitleTextColor != null ||
                    statusTextAppearance != null || statusTextColor != null ||
                    closeColor != null || closeIcon != null)
            {
                CaptionThemer captionThemer = new CaptionThemer(
                        subtitleTextAppearance, subtitleTextColor,
                        statusTextAppearance, statusTextColor,
                        closeColor, closeIcon);
                ViewThemeModifier.addListenerFirst(themeManager, themeAttrs, captionThemer);
            }
        }

        if (targetView instanceof FloatingActionButton)
        {
            ThemeAttributeValue imageTint = ThemeAttributeValue.resolve(
                    themeAttrs, FloatingButtonThemer.tintAttrs);
            ThemeAttributeValue imageTintMode = ThemeAttributeValue.resolve(
                    themeAttrs, FloatingButtonThemer.tintModeAttrs);
            ThemeAttributeValue backgroundTint = ThemeAttributeValue.resolve(
                    themeAttrs, FloatingButtonThemer.backgroundTintAttrs);
            ThemeAttributeValue backgroundTintMode = ThemeAttributeValue.resolve(
                    themeAttrs, FloatingButtonThemer.backgroundTintModeAttrs);

            // A floating action button gets a listener only when at least one of its four tint
            // values resolves.
            if (imageTint != null || imageTintMode != null || backgroundTint != null ||
                    backgroundTintMode != null)
            {
                FloatingButtonThemer buttonThemer = new FloatingButtonThemer(
                        imageTint, imageTintMode, backgroundTint, backgroundTintMode);
                ViewThemeModifier.addListenerFirst(themeManager, themeAttrs, buttonThemer);
            }
        }

        if (targetView instanceof TextInputLayout)
        {
            ThemeAttributeValue hintColor = ThemeAttributeValue.resolve(
                    themeAttrs, TextInputThemer.hintTextColorAttrs);
            ThemeAttributeValue strokeColor = ThemeAttributeValue.resolve(
                    themeAttrs, TextInputThemer.boxStrokeColorAttrs);
            ThemeAttributeValue startIconTintColor = ThemeAttributeValue.resolve(
                    themeAttrs, TextInputThemer.startIconTintAttrs);
            ThemeAttributeValue endIconTintColor = ThemeAttributeValue.resolve(
                    themeAttrs, TextInputThemer.endIconTintAttrs);
            ThemeAttributeValue suffixTextColor = ThemeAttributeValue.resolve(
                    themeAttrs, TextInputThemer.suffixTextColorAttrs);

            // Each pair joins a color attribute with a text appearance attribute through
            // createThemePair; all five pairs and the five single values go to one
            // TextInputThemer.
            TextInputThemer.ColorAppearancePair hintTextColor = TextInputThemer.createThemePair(
                    themeAttrs,
                    TextInputThemer.hintColorAttrs, TextInputThemer.hintTextAppearanceAttrs);
            TextInputThemer.ColorAppearancePair helperTextColor = TextInputThemer.createThemePair(
                    themeAttrs,
                    TextInputThemer.helperTextColorAttrs, TextInputThemer.helperTextAppearanceAttrs);
            TextInputThemer.ColorAppearancePair counterTextColor = TextInputThemer.createThemePair(
                    themeAttrs,
                    TextInputThemer.counterTextColorAttrs, TextInputThemer.counterTextAppearanceAttrs);
            TextInputThemer.ColorAppearancePair counterOverflowTextColor = TextInputThemer.createThemePair(
                    themeAttrs,
                    TextInputThemer.counterOverflowTextColorAttrs,
                    TextInputThemer.counterOverflowTextAppearanceAttrs);
            TextInputThemer.ColorAppearancePair errorTextColor = TextInputThemer.createThemePair(
                    themeAttrs,
                    TextInputThemer.errorTextColorAttrs, TextInputThemer.errorTextAppearanceAttrs);

            TextInputThemer textInputThemer = new TextInputThemer(
                    hintColor, hintTextColor, helperTextColor, errorTextColor,
                    counterTextColor, counterOverflowTextColor, strokeColor,
                    startIconTintColor, endIconTintColor, suffixTextColor);
            ViewThemeModifier.addListenerFirst(themeManager, themeAttrs, textInputThemer);
        }

        if (targetView instanceof MaterialButton)
        {
            ThemeAttributeValue backgroundTint =
                    ThemeAttributeValue.resolve(themeAttrs, MaterialButtonThemer.backgroundTintAttrs);
            ThemeAttributeValue strokeColor = ThemeAttributeValue.resolve(
                    themeAttrs, MaterialButtonThemer.strokeColorAttrs);
            ThemeAttributeValue rippleColor = ThemeAttributeValue.resolve(
                    themeAttrs, MaterialButtonThemer.rippleColorAttrs);
            ThemeAttributeValue iconTint = ThemeAttributeValue.resolve(
                    themeAttrs, MaterialButtonThemer.iconTintAttrs);

            // A material button gets a listener only when at least one of its four values
            // resolves.
            if (backgroundTint != null || strokeColor != null || rippleColor != null ||
                    iconTint != null)
            {
                MaterialButtonThemer buttonThemer = new MaterialButtonThemer(
                        backgroundTint, strokeColor, rippleColor, iconTint);
                ViewThemeModifier.addListenerFirst(themeManager, themeAttrs, buttonThemer);
            }
        }

        if (targetView instanceof ThemeableLottieAnimationView)
        {
            ViewThemeModifier.addListenerFirst(
                    themeManager, themeAttrs, new LottieViewThemer());
        }

        if (targetView instanceof PageDotIndicator)
        {
            ThemeAttributeValue drawable = ThemeAttributeValue.resolve(
                    themeAttrs,PageDotThemer.pageDrawableAttrs);
            if (drawable != null)
            {
                PageDotThemer dotThemer = new PageDotThemer(drawable);
                ViewThemeModifier.addListenerFirst(themeManager, themeAttrs, dotThemer);
            }
        }

        if (targetView instanceof Chip)
        {
            ThemeAttributeValue backgroundTint =
                    ThemeAttributeValue.resolve(themeAttrs, ChipThemer.chipBackgroundColorAttrs);
            ThemeAttributeValue iconTint = ThemeAttributeValue.resolve(
                    themeAttrs, ChipThemer.chipIconTintAttrs);
            ThemeAttributeValue strokeColor = ThemeAttributeValue.resolve(
                    themeAttrs, ChipThemer.chipStrokeColorAttrs);
            ThemeAttributeValue rippleColor = ThemeAttributeValue.resolve(
                    themeAttrs, ChipThemer.rippleColorAttrs);

            // A chip gets a listener only when at least one of its four values resolves.
            if (backgroundTint != null || iconTint != null || strokeColor != null ||
                    rippleColor != null)
            {
                ChipThemer chipThemer = new ChipThemer(
                        backgroundTint, iconTint, strokeColor, rippleColor);
                ViewThemeModifier.addListenerFirst(themeManager, themeAttrs, chipThemer);
            }
        }

        if (targetView instanceof TabLayout)
        {
            ThemeAttributeValue tabIndicator = ThemeAttributeValue.resolve(
                    themeAttrs, TabLayoutThemer.tabIndicatorAttrs);
            ThemeAttributeValue tabIndicatorColor = ThemeAttributeValue.resolve(
                    themeAttrs, TabLayoutThemer.tabIndicatorColorAttrs);
            ThemeAttributeValue tabRippleColor = ThemeAttributeValue.resolve(
                    themeAttrs, TabLayoutThemer.tabRippleColorAttrs);
            ThemeAttributeValue tabSelectedTextColor = ThemeAttributeValue.resolve(
                    themeAttrs, TabLayoutThemer.tabSelectedTextColorAttrs);
            ThemeAttributeValue tabTextAppearance = ThemeAttributeValue.resolve(
                    themeAttrs, TabLayoutThemer.tabTextAppearanceAttrs);
            ThemeAttributeValue tabTextColor = ThemeAttributeValue.resolve(
                    themeAttrs, TabLayoutThemer.tabTextColorAttrs);

            TabLayoutThemer tabLayoutThemer = new TabLayoutThemer(
                    tabIndicator, tabIndicatorColor, tabRippleColor,
                    tabSelectedTextColor, tabTextAppearance, tabTextColor);
            ViewThemeModifier.addListenerFirst(themeManager, themeAttrs, tabLayoutThemer);
        }

        if (targetView instanceof AutoCompleteTextView)
        {
            final ThemeAttributeValue backgroundRoot =
                    ThemeAttributeValue.resolve(themeAttrs, AutoCompleteThemer.dropDownSelectorAttrs);
            final ThemeAttributeValue background =
                    ThemeAttributeValue.resolve(themeAttrs, AutoCompleteThemer.popupBackgroundAttrs);

            // Added unless both the dropdown selector and the popup background are null or empty.
            if (!(ThemeAttributeValue.isNullOrEmpty(backgroundRoot) &&
                    ThemeAttributeValue.isNullOrEmpty(background)))
            {
                AutoCompleteThemer themer = new AutoCompleteThemer(backgroundRoot, background);
                ViewThemeModifier.addListenerFirst(themeManager, themeAttrs, themer);
            }
        }

        if (targetView instanceof MenuSettingsListItem)
        {
            final ThemeAttributeValue iconColor =
                    ThemeAttributeValue.resolve(themeAttrs, SettingsItemThemer.iconColorAttrs);
            final ThemeAttributeValue iconBackgroundColor =
                    ThemeAttributeValue.resolve(themeAttrs, SettingsItemThemer.backgroundColorAttrs);

            // Added when either the icon color or the icon background color resolves.
            if (iconColor != null ||
                    iconBackgroundColor != null)
            {
                SettingsItemThemer themer = new SettingsItemThemer(iconColor, iconBackgroundColor);
                ViewThemeModifier.addListenerFirst(themeManager, themeAttrs, themer);
            }
        }

        // The ripple color is pushed into the button's ripple at once when resolveColors returns a
        // non-null list, so the first draw already uses it; the gradient and background colors
        // wait for the listener.
        if (targetView instanceof GradientButton)
        {
            final ThemeAttributeValue rippleColor =
                    ThemeAttributeValue.resolve(themeAttrs, GradientButtonThemer.rippleColorAttrs);
            final ThemeAttributeValue gradientColorStart =
                    ThemeAttributeValue.resolve(themeAttrs, GradientButtonThemer.gradientStartColorAttrs);
            final ThemeAttributeValue gradientColorEnd =
                    ThemeAttributeValue.resolve(themeAttrs, GradientButtonThemer.gradientEndColorAttrs);
            final ThemeAttributeValue backgroundColor =
                    ThemeAttributeValue.resolve(themeAttrs, GradientButtonThemer.backgroundColorAttrs);

            if (rippleColor != null ||
                    gradientColorStart != null || gradientColorEnd != null ||
                        backgroundColor != null)
            {
                GradientButtonThemer themer = new GradientButtonThemer(
                        rippleColor, gradientColorStart, gradientColorEnd, backgroundColor);

                {
                    GradientButton button = (GradientButton) targetView;
                    ColorStateList background =
                            GradientButtonThemer.resolveColors(button.getContext(), rippleColor);
                    if (background != null)
                    {
                        button.backgroundHelper.ripple.setColor(background);
                    }
                }

                ViewThemeModifier.addListenerFirst(themeManager, themeAttrs, themer);
            }
        }

        if (targetView instanceof SettingsStatisticView)
        {
            final ThemeAttributeValue enabledColor =
                    ThemeAttributeValue.resolve(themeAttrs, SettingsStatisticThemer.enabledIconColorAttrs);

            SettingsStatisticThemer themer = new SettingsStatisticThemer(enabledColor);
            ViewThemeModifier.addListenerFirst(themeManager, themeAttrs, themer);
        }

        if (targetView instanceof StatusBarDrawingFrameLayout)
        {
            final ThemeAttributeValue statusBarColor =
                    ThemeAttributeValue.resolve(themeAttrs, StatusBarColorApplier.STATUS_BAR_ATTRS);

            // The status bar color listener is skipped when the value is null or empty.
            if (!ThemeAttributeValue.isNullOrEmpty(statusBarColor))
            {
                final StatusBarColorApplier
                        applier = new StatusBarColorApplier(statusBarColor);
                ViewThemeModifier.addListenerFirst(themeManager, themeAttrs, applier);
            }
        }

        // Runs only when a listener was given; the listener object itself is not called here.
        if (listener != null)
        {
            if (view instanceof TextView)
            {
                TextView textView = (TextView) view;
                // Text views that are neither selectable nor editable return here, which also
                // skips the menu check further down.
                if (!(textView.isTextSelectable() || textView instanceof EditText))
                    return view;
                // The url field gets ALL_FLAGS with its lowest bit cleared; for example, if
                // ALL_FLAGS were 0b111, the url field would get 0b110 and other text views the
                // full 0b111.
                boolean isUrlField = textView.getId() == com.browser.operb.R.id.url_field;
                int smartSelectionFlags = isUrlField ?
                        SmartSelection.ALL_FLAGS & ~1 :
                        SmartSelection.ALL_FLAGS;
                textView.setCustomSelectionActionModeCallback(
                        new SelectionActionModeCallback(textView, smartSelectionFlags));
            }
            // Only menu item rows placed directly in an AppCompat popup dropdown list take this
            // path, and it returns the view once done.
            if (view instanceof ListMenuItemView
                    && parent instanceof androidx.appcompat.widget.MenuPopupWindow.MenuDropDownListView)
            {
                // Find the nearest ancestor, starting at the parent, that has a background
                View backgroundView = null;
                for (View p = parent; p != null; p = (View) p.getParent())
                {
                    if (p.getBackground() != null)
                    {
                        backgroundView = p;
                        break;
                    }
                    // Stopping when the next parent is not a View keeps the cast in the loop
                    // update from failing at the top of the hierarchy, where the parent is not a
                    // View.
                    if (!(p.getParent() instanceof View))
                        break;
                }
                // The application's night mode controller, found from the view's context, is
                // applied to the first ancestor with a background; when none has one, nothing is
                // changed.
                if (backgroundView != null)
                {
                    OperaApplication.fromContext(view.getContext())
                            .getNightModeController().applyTo(backgroundView);
                }
                return view;
            }
        }

        return view;
    }
}
