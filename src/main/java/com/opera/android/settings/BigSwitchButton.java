/*
 * Shows a vertical switch made of a header text, a Lottie icon and a label, whose icon animation
 * and text colors follow an integer state from 0 to 3 set through setState. The constructor binds
 * the three views, maps theme attributes onto named animation layers and registers value callbacks
 * that read the thumb-position fields. Because of those callbacks, updateThumbPositions only has
 * to change the fields and invalidate the icon. In state 0 a timer replays the off-to-on segment
 * every 3000 ms, and every other state stops it. While state stays 1, loopOnFrames keeps passing
 * itself as the completion callback of the on animation.
 */
package com.opera.android.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.browser.operb.R;
import com.opera.android.custom_views.StylingTextView;
import com.opera.android.theme.TooltipHelper;
import com.opera.android.widget.LottieAnimationView;
import com.opera.android.widget.ThemeableLottieAnimationView;

import unnamed.ArrayUtils;
import unnamed.AutoHideTimer;
import unnamed.FocusDrawables;
import com.airbnb.lottie.model.KeyPath;
import unnamed.LottieValues;
import unnamed.ThemeAttributes2;
import unnamed.ViewActionRouter;
import unnamed.ViewFinder;
import unnamed.ViewUtils;

public class BigSwitchButton extends LinearLayout {
    /**
     * Segments of the icon's timeline by start and end frame: 0 to 39 leads from off to on, 40 to
     * 99 is the on segment, 130 to 163 is the disabled one and 164 to 180 is the off one. The
     * single-frame ranges at 163 and 180 show a finished state without animating.
     */
    public static final LottieAnimationView.FrameRange offToOnRange = new LottieAnimationView.FrameRange(0, 39, 0);
    public static final LottieAnimationView.FrameRange onRange = new LottieAnimationView.FrameRange(40, 99, 0);
    public static final LottieAnimationView.FrameRange onRangeReversed = new LottieAnimationView.FrameRange(70, 99, -1);
    public static final LottieAnimationView.FrameRange disabledRange = new LottieAnimationView.FrameRange(130, 163, 0);
    public static final LottieAnimationView.FrameRange disabledEndFrame = new LottieAnimationView.FrameRange(163, 163, 0);
    public static final LottieAnimationView.FrameRange offRange = new LottieAnimationView.FrameRange(164, 180, 0);
    public static final LottieAnimationView.FrameRange offEndFrame = new LottieAnimationView.FrameRange(180, 180, 0);
    /**
     * Holds the same frame, 180, as offEndFrame.
     */
    public static final LottieAnimationView.FrameRange idleFrame = new LottieAnimationView.FrameRange(180, 180, 0);

    /**
     * Returned by the icon's value callbacks; updateThumbPositions sets exactly one of the three
     * to 100 and the other two to 0.
     */
    public int darkThumbPosition;
    public final Binding binding;
    public int lightThumbPosition;
    public int offThumbPosition;

    /**
     * It is started on inflation and on entering state 0, and stopped on detach and in every other
     * state. Each timeout re-arms the timer before replaying offToOnRange, so the replay repeats
     * every 3000 ms until stopped.
     */
    public final AutoHideTimer autoHideHandler = new AutoHideTimer(3000L) {
        @Override
        public final void onTimeout() {
            BigSwitchButton.this.autoHideHandler.start();
            BigSwitchButton.this.binding.icon.playRange(BigSwitchButton.offToOnRange, null);
        }
    };
    /**
     * Read by updateThumbPositions; setting it alone does not redraw the icon.
     */
    public boolean checked;
    /**
     * Used for the header, and labelColorAttr for the label, only while state is 3; other states
     * use the disabled-color attributes.
     */
    public int headerColorAttr = R.attr.bigSwitchTextHeaderColor;
    public int labelColorAttr = R.attr.bigSwitchTextLabelColor;
    /**
     * Selects the animation in setState: 0 plays offRange, 1 plays onRange and its loop, 2 plays
     * idleFrame and 3 plays disabledRange. It starts at 0 to match the off frame the constructor
     * shows.
     */
    public int state = 0;

    public BigSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.big_switch_button, this);
        // i holds the ID currently being looked up, so the exception after the nested checks names
        // the first view that was not found.
        int i = R.id.header;
        StylingTextView header = (StylingTextView) ViewFinder.findView(this, R.id.header);
        if (header != null) {
            i = com.vellatec.R.id.icon;
            ThemeableLottieAnimationView icon = (ThemeableLottieAnimationView) ViewFinder.findView(this, com.vellatec.R.id.icon);
            if (icon != null) {
                i = R.id.label;
                StylingTextView label = (StylingTextView) ViewFinder.findView(this, R.id.label);
                if (label != null) {
                    this.binding = new Binding(header, icon, label);
                    // Start on the last off frame so the icon first appears in the off position,
                    // matching state 0 before any animation runs.
                    icon.playRange(offEndFrame, null);
                    // colorAccent tints the ThemeColor and ThemeStroke layers, and the bigSwitch
                    // attributes tint the background and the disabled stencil layers.
                    this.binding.icon.applyColorMappings(new ThemeableLottieAnimationView.ColorMapping[] {ThemeableLottieAnimationView.colorMapping(com.vellatec.R.attr.colorAccent, "ThemeColor", false, LottieValues.COLOR), ThemeableLottieAnimationView.colorMapping(com.vellatec.R.attr.colorAccent, "ThemeStroke", false, LottieValues.STROKE), ThemeableLottieAnimationView.colorMapping(R.attr.bigSwitchIconBgColor, "DarkLightElev04Inv", false, LottieValues.COLOR), ThemeableLottieAnimationView.colorMapping(R.attr.bigSwitchIconDisabledStencilColor, "DarkLightMedium", false, LottieValues.COLOR), ThemeableLottieAnimationView.colorMapping(R.attr.bigSwitchIconDisabledStencilColor, "DarkLightMediumStroke", false, LottieValues.STROKE)});
                    // The callbacks read the fields each time the animation asks for a value, not
                    // at registration, so later writes in updateThumbPositions take effect on the
                    // next draw.
                    this.binding.icon.addValueCallback(new KeyPath("**", "ThemeColor", "**"), LottieValues.CALLBACK, frameInfo -> offThumbPosition);
                    this.binding.icon.addValueCallback(new KeyPath("**", "ThemeStroke", "**"), LottieValues.CALLBACK, frameInfo -> offThumbPosition);
                    this.binding.icon.addValueCallback(new KeyPath("**", "GradientLight", "**"), LottieValues.CALLBACK, frameInfo -> lightThumbPosition);
                    this.binding.icon.addValueCallback(new KeyPath("**", "GradientDark", "**"), LottieValues.CALLBACK, frameInfo -> darkThumbPosition);
                    // The thumb layers' opacities follow the thumb positions updateThumbPositions sets.
                    // Register for theme changes and apply the current theme right away.
                    ViewActionRouter themeListener = new ViewActionRouter(this, 6);
                    ViewUtils.applyTheme(this, themeListener);
                    themeListener.onThemeApplied(this);
                    // The focus outline drawable gets 4 dp converted to pixels for this display
                    // and the focusOutlineColor attribute.
                    setBackground(new FocusDrawables.FocusRoundRectDrawable(getContext(), null, ArrayUtils.dpToPixels(4.0f, getContext().getResources()), R.attr.focusOutlineColor));
                    return;
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the failing ID into a
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(i)));
    }

    public final void updateThumbPositions() {
        // Example: checked with the resolved flag true gives light 100, dark 0 and off 0; checked
        // with the flag false gives dark 100; unchecked gives off 100 whatever the flag.
        boolean resolvedFlag = ThemeAttributes2.resolveBoolean(getContext());
        boolean checked = this.checked;
        this.lightThumbPosition = checked && resolvedFlag ? 100 : 0;
        this.darkThumbPosition = checked && !resolvedFlag ? 100 : 0;
        this.offThumbPosition = checked ? 0 : 100;
        // Invalidate so the icon redraws and the value callbacks hand out the new numbers.
        this.binding.icon.invalidate();
    }

    public final void setHeaderText(String headerText) {
        this.binding.header.setText(headerText);
        // The header text also becomes the content description and the tooltip, so the whole
        // control is announced by its header.
        setContentDescription(headerText);
        TooltipHelper.applyTooltip(0, this, headerText);
    }

    public final void setLabelText(String labelText) {
        this.binding.label.setText(labelText);
    }

    public final void setState(int state2) {
        // Setting the current state again does nothing, so an animation already in progress is not
        // restarted.
        if (state2 != this.state) {
            this.state = state2;
            AutoHideTimer heder = this.autoHideHandler;
            Binding spinnerAdapter = this.binding;
            if (state2 == 0) {
                heder.start();
                spinnerAdapter.icon.playRange(offRange, null);
            } else {
                // Any state other than 0 stops the timer; values outside 1 to 3 play no animation
                // but still refresh the text colors.
                heder.stop();
                int i = this.state;
                if (i == 1) {
                    // When onRange finishes, loopOnFrames takes over the looping.
                    spinnerAdapter.icon.playRange(onRange, this::loopOnFrames);
                } else if (i == 2) {
                    spinnerAdapter.icon.playRange(idleFrame, null);
                } else if (i == 3) {
                    spinnerAdapter.icon.playRange(disabledRange, null);
                }
            }
            // Text colors depend on state, so they are refreshed on every real change.
            updateTextColors();
        }
    }

    public final void updateTextColors() {
        Context context = getContext();
        // Only state 3 uses headerColorAttr and labelColorAttr; states 0, 1 and 2 use the
        // disabled-color attributes.
        this.binding.header.setTextColor(ThemeAttributes2.resolveColor(context, this.state == 3 ? this.headerColorAttr : R.attr.bigSwitchTextHeaderDisabledColor, R.color.black));
        this.binding.label.setTextColor(ThemeAttributes2.resolveColor(context, this.state == 3 ? this.labelColorAttr : R.attr.bigSwitchTextLabelDisabledColor, R.color.black));
    }

    @Override
    public final int getSuggestedMinimumHeight() {
        // 160 dp converted to pixels for the current display density.
        return ArrayUtils.dpToPixels(160.0f, getResources());
    }

    @Override
    public final void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        // Snaps to the final frame of the off or disabled segment without animating; in states 1
        // and 2 the icon keeps whatever it shows.
        if (this.state == 0) {
            this.binding.icon.playRange(offEndFrame, null);
        } else if (this.state == 3) {
            this.binding.icon.playRange(disabledEndFrame, null);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stop the timer so it doesn't keep replaying the animation on a detached view.
        this.autoHideHandler.stop();
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Begins the periodic replay for the initial state 0 once the children are in place.
        this.autoHideHandler.start();
    }

    /** While the switch stays on, the icon keeps replaying the last frames of its on range. */
    public final void loopOnFrames() {
        // The chain ends as soon as state leaves 1, because no new callback is passed then.
        if (this.state == 1) {
            this.binding.icon.playRange(onRangeReversed, this::loopOnFrames);
        }
    }

    /** The views of big_switch_button: the header text, the animated icon and the label. */
    public static final class Binding {
        public final StylingTextView header;
        public final ThemeableLottieAnimationView icon;
        public final StylingTextView label;

        public Binding(StylingTextView header, ThemeableLottieAnimationView icon, StylingTextView label) {
            this.header = header;
            this.icon = icon;
            this.label = label;
        }
    }
}
