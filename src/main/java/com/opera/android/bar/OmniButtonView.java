/*
 * Draws one toolbar button whose icon, edge line and click action come from a ButtonState held in
 * a TypedValue3, and animates swaps between states. targetState is what the button shows and acts
 * on. transitionTo shrinks the target's icon with outAnimator while the incoming pendingState
 * grows with inAnimator. The end of the in animation promotes pending to target, then replays any
 * currentState queued meanwhile. Each state setter moves this view between the states'
 * VisibilityTracker observer lists and refreshes them, and clicks dispatch on the target action's
 * enum ordinal to the calls reachable from OmniBar.ButtonCallbacks.
 */
package com.opera.android.bar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Selection;
import android.util.AttributeSet;
import android.view.View;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.MenuPopup;
import com.opera.android.widget.UrlFieldEditText;

import unnamed.AppGlobals;
import unnamed.AppServices;
import unnamed.BrowserEventSink;
import unnamed.BaseButtonView;
import unnamed.BrowserUiHolder;
import unnamed.CommonUtils;
import unnamed.DeferredAction;
import unnamed.DisplayUtils;
import unnamed.GraphAnimationListener;
import unnamed.Interpolators;
import unnamed.LayoutDirectionUtil;
import unnamed.OmniButtonAnimatorListener;
import unnamed.StatsAction;
import unnamed.StatsEvent;
import unnamed.TypedValue3;
import unnamed.Web3NetworkPicker;

public class OmniButtonView extends BaseButtonView implements VisibilityTracker.Observer {
    /**
     * A state asked for after the in animation has advanced. It is held until that animation ends,
     * then transitioned to if it differs from the new target.
     */
    public TypedValue3 currentState;
    /**
     * The incoming state, drawn at inAnimator's scale; it becomes targetState when the in
     * animation ends.
     */
    public TypedValue3 pendingState;
    /**
     * The state shown and clicked; its icon shrinks with outAnimator during a swap.
     */
    public TypedValue3 targetState;
    /**
     * The last value from onVisibilityAggregated, returned by isVisible.
     */
    public boolean isVisibleAggregated;
    public final Paint paint = new Paint();
    /**
     * Pixel sizes fixed at construction: a 4dp gap above and below the edge line, and a 1dp line
     * width.
     */
    public final int verticalInset;
    public final int edgeWidth;
    public ValueAnimator inAnimator;
    public ValueAnimator outAnimator;
    public StateListener stateListener;

    public OmniButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clears the will-not-draw flag so onDraw, which paints the icons and the edge line, is
        // not skipped.
        setWillNotDraw(false);

        verticalInset = DisplayUtils.dpToPx(4f, getResources());
        edgeWidth = DisplayUtils.dpToPx(1f, getResources());
    }

    public final void drawIcon(Canvas canvas, TypedValue3 state, ValueAnimator alphaAnimator) {
        if (state == null) return;
        Drawable icon = ((ButtonState) state.value).icon;
        if (icon != null) {
            // Fits the icon inside the view without enlarging it. A 24x24 icon in a 48x48 view
            // keeps scale 1 and sits at (12, 12); a 40x40 icon in a 20x20 view gets scale 0.5 and
            // fills it from (0, 0).
            float scale = Math.min(1, Math.min((float) getWidth() / icon.getIntrinsicWidth(), (float) getHeight() / icon.getIntrinsicHeight()));
            int scaledWidth = (int) (icon.getIntrinsicWidth() * scale);
            int scaledHeight = (int) (icon.getIntrinsicHeight() * scale);
            int startX = (getWidth() - scaledWidth) / 2;
            int startY = (getHeight() - scaledHeight) / 2;

            // Restoring to the saved count undoes the scale and translate, so later drawing uses
            // the view's own coordinates.
            int save = canvas.save();
            // The animator's value (1 to 0 for out, 0 to 1 for in) scales the icon about the view
            // centre, so it shrinks or grows in place. Without an animator the icon is drawn at
            // full size.
            float alpha = alphaAnimator != null ? (float) alphaAnimator.getAnimatedValue() : 1;
            canvas.scale(alpha, alpha, getWidth() / 2f, getHeight() / 2f);
            canvas.translate(startX, startY);
            icon.setBounds(0, 0, scaledWidth, scaledHeight);
            icon.draw(canvas);
            canvas.restoreToCount(save);
        }
    }

    /**
     * Moves this view from the old state's tracker observers to the new one's, calling update on
     * each so both trackers see the change. setTargetState and setPendingState do the same for
     * their own fields.
     */
    public final void setCurrentState(TypedValue3 state) {
        if (currentState != null) {
            VisibilityTracker resources = ((ButtonState) currentState.value).visibilityTracker;
            if (resources != null) {
                resources.observers.remove(this);
                resources.update();
            }
        }
        currentState = state;
        if (state != null) {
            VisibilityTracker resources = ((ButtonState) state.value).visibilityTracker;
            if (resources != null) {
                resources.observers.add(this);
                resources.update();
            }
        }
    }

    public static final int UNSET = 0;

    /**
     * Installs one ClickHandler for both click and long click through the base setters, because
     * this class's own setter overrides ignore what they are given.
     */
    public final void bindClicks(OmniBar.ButtonCallbacks callback) {
        ClickHandler clickHandler = new ClickHandler(callback);
        super.setOnClickListener(clickHandler);
        super.setOnLongClickListener(clickHandler);
    }

    /**
     * Ignores the listener, so bindClicks is the only way to attach click handling.
     */
    @Override
    public final void setOnClickListener(View.OnClickListener l) {
    }

    @Override
    public final void setOnLongClickListener(View.OnLongClickListener l) {
    }

    /** Hears the button start and end a change of state. */
    public interface StateListener {
        void onAnimating(boolean animating);
    }

    public final class ClickHandler implements View.OnClickListener, View.OnLongClickListener {
        public final OmniBar.ButtonCallbacks callback;

        public ClickHandler(OmniBar.ButtonCallbacks callback) {
            this.callback = callback;
        }

        @Override
        public final void onClick(View v) {
            // Clicks during a swap are dropped; a non-null animator in either field means a
            // transition is under way.
            if (inAnimator != null || outAnimator != null) return;
            if (targetState != null) {
                ButtonState.Action state = ((ButtonState) targetState.value).action;
                // Reads whether the target kind has the HIGHLIGHTED bit. It only decides the extra
                // highlighted-button stat recorded after the action.
                boolean onLongClick = (targetState.kind & OmniBoxController.HIGHLIGHTED) != 0;
                OmniBar.ButtonCallbacks state2Callbacks = callback;
                OmniBar controller = state2Callbacks.omniBar;
                // Open popups are dismissed before any action runs.
                controller.dismissPopups();
                OmniBoxController urlBar = controller.controller;
                BrowserEventSink badgeCounter = state2Callbacks.badgeCounter;
                BrowserActivity.ToolbarActionHandler actions = state2Callbacks.actions;
                // Dispatch on the position of the action in its enum
                switch (state.ordinal()) {
                    // Because the cases are ordinals, reordering or inserting ButtonState.Action
                    // constants changes which branch runs. Ordinals with no case, such as 32 and
                    // 33, do nothing beyond the stats recorded below.
                    case 0: {
                        BrowserUiHolder holder = (BrowserUiHolder) controller.callbackFactory.get();
                        MenuPopup menu = holder.menu;
                        // Toggles the main menu: a showing menu is dismissed, otherwise it opens
                        // anchored to the left state button in the holder's root view.
                        if (menu.isShowing()) {
                            if (menu.isShowing()) {
                                menu.dismiss();
                            }
                            break;
                        }
                        menu.show(holder.rootView.findViewById(R.id.left_state_button));
                        break;
                    }
                    case 1:
                    case 2:
                    case 30:
                    case 31:
                        controller.dock();
                        break;
                    case 3:
                        ((BrowserActivity.ToolbarActions) actions).showSecurityInfo();
                        break;
                    case 4:
                        ((BrowserActivity.SiteActions) actions).showWarning();
                        break;
                    case 5:
                        ((BrowserActivity.MenuActions) actions).this$0$.showTabs();
                        break;
                    case 6: {
                        BrowserActivity activity = ((BrowserActivity.MenuActions) actions).this$0$;
                        activity.panelController.open(activity.defaultPanel);
                        break;
                    }
                    case 7: {
                        // Clears the URL field after ensureStateCopy, and moves the cursor to the
                        // end if the field has focus.
                        urlBar.ensureStateCopy();
                        UrlFieldEditText urlField = urlBar.urlField;
                        urlField.replaceText("", "", 2, 0);
                        if (urlField.isFocused()) {
                            Selection.setSelection(urlField.getText(), urlField.length());
                        }
                        break;
                    }
                    case 8:
                        ((BrowserActivity.MenuActions) actions).openMenu(v);
                        break;
                    case 9:
                    case 10:
                        ((BrowserActivity.ToolbarActions) actions).reload();
                        break;
                    case 11:
                    case 12:
                    case 13:
                        // Records the menu-button event, then opens the panel.
                        badgeCounter.record(StatsEvent.MENU_BUTTON);
                        state2Callbacks.openPanel();
                        break;
                    case 14:
                    case 15:
                    case 16:
                    case 17:
                        controller.panels.showVpnLoading(false);
                        break;
                    case 18: {
                        // The offline and settings stubs open only when no panel is active; a tap
                        // while one is active does nothing.
                        if (OmniBar.PanelController.isActive(controller.panels.currentPanel)) {
                            break;
                        }
                        DeferredAction action = new DeferredAction(actions, 9);
                        controller.panels.showPanel(controller.new OfflineStub(action));
                        break;
                    }
                    case 19:
                        if (OmniBar.PanelController.isActive(controller.panels.currentPanel)) {
                            break;
                        }
                        controller.panels.showPanel(controller.new SettingsStub());
                        break;
                    case 20: {
                        BrowserActivity.ToolbarActions toolbarActions = (BrowserActivity.ToolbarActions) actions;
                        BrowserActivity activity = toolbarActions.this$0;
                        toolbarActions.createDialog(activity.tabManager.activeTab).show(activity);
                        break;
                    }
                    case 21:
                        ((BrowserActivity.ToolbarActions) actions).share();
                        break;
                    case 22:
                        ((BrowserActivity.ToolbarActions) actions).this$0.urlCopier.copy(true);
                        break;
                    case 23:
                        ((BrowserActivity.ToolbarActions) actions).refresh();
                        break;
                    case 24:
                    case 25: {
                        final boolean isOn;
                        // DESKTOP_SITE_OFF asks the active tab to turn desktop mode on; the other
                        // action in this pair asks for it off.
                        if (state == ButtonState.Action.DESKTOP_SITE_OFF) {
                            isOn = true;
                        } else {
                            isOn = false;
                        }
                        ((BrowserActivity.ToolbarActions) actions).this$0.tabManager.activeTab.setDesktopMode(isOn);
                        break;
                    }
                    case 26:
                        ((BrowserActivity.ToolbarActions) actions).freeMemory();
                        break;
                    case 27:
                        BrowserActivity.exit(((BrowserActivity.ToolbarActions) actions).this$0);
                        break;
                    case 28:
                        BrowserActivity.openHelp(((BrowserActivity.ToolbarActions) actions).this$0);
                        break;
                    case 29:
                        ((BrowserActivity.ToolbarActions) actions).this$0.tabManager.activeTab.openScreenMenu();
                        break;
                    case 34: {
                        BrowserActivity activity = ((BrowserActivity.ToolbarActions) actions).this$0;
                        activity.sendToMyFlow.get().send(activity.getTabManager().activeTab);
                        break;
                    }
                    case 35:
                        ((BrowserActivity.ToolbarActions) actions).findInPage();
                        break;
                    case 36: {
                        BrowserActivity activity = ((BrowserActivity.ToolbarActions) actions).this$0;
                        Web3NetworkPicker.show(activity, new AppGlobals(activity), activity.tabManager.activeTab.getUrl(), null);
                        break;
                    }
                    default:
                        break;
                }
                // After the action, a highlighted target adds the highlighted-button stat, and any
                // statsAction on the action is reported through the badge counter.
                if (onLongClick) {
                    AppServices.getStats().record(StatsEvent.HIGHLIGHTED_BUTTON);
                }
                StatsAction action = state.statsAction;
                if (action != null) {
                    badgeCounter.report(action);
                }
            }
        }

        @Override
        public final boolean onLongClick(View v) {
            // A long press opens the page menu for PAGE_MENU or for any highlighted target, and
            // consumes the event. Otherwise, or with no target, it returns false so the press is
            // not consumed.
            if (targetState != null) {
                ButtonState.Action state = ((ButtonState) targetState.value).action;
                boolean longLongClick = (targetState.kind & OmniBoxController.HIGHLIGHTED) != 0;
                OmniBar.ButtonCallbacks state2Callbacks = callback;
                BrowserActivity.ToolbarActionHandler actions = state2Callbacks.actions;
                if (state == ButtonState.Action.PAGE_MENU) {
                    ((BrowserActivity.MenuActions) actions).showPageMenu(v);
                } else if (longLongClick) {
                    ((BrowserActivity.MenuActions) actions).showPageMenu(v);
                } else {
                    return false;
                }
                return true;
            }
            return false;
        }
    }

    public final void setTargetState(TypedValue3 state) {
        // Cancelling drops any swap in progress. With both fields null afterwards, clicks are
        // accepted again and transitionTo starts fresh.
        if (inAnimator != null) {
            ValueAnimator animator = inAnimator;
            inAnimator = null;
            animator.cancel();
        }
        if (outAnimator != null) {
            ValueAnimator animator = outAnimator;
            outAnimator = null;
            animator.cancel();
        }
        if (targetState != null) {
            VisibilityTracker resources = ((ButtonState) targetState.value).visibilityTracker;
            if (resources != null) {
                resources.observers.remove(this);
                resources.update();
            }
        }
        targetState = state;
        if (state != null) {
            VisibilityTracker resources = ((ButtonState) state.value).visibilityTracker;
            if (resources != null) {
                resources.observers.add(this);
                resources.update();
            }
        }
        // Pending and current are dropped, so the new target replaces whatever swap was queued.
        setPendingState(null);
        setCurrentState(null);
        // From here targetState.value is read without a null check, so state must be non-null. A
        // content description or tooltip resource of 0 gives null text.
        int description = ((ButtonState) targetState.value).contentDescriptionRes;
        setContentDescription(description != 0 ? getResources().getString(description) : null);
        ButtonState targetState = (ButtonState) this.targetState.value;
        int stateDescription = targetState.tooltipRes;
        com.opera.android.theme.TooltipHelper.applyTooltip(targetState.tooltipStyle, this,
                stateDescription != 0 ? getResources().getString(stateDescription) : null);
        // An action of NONE makes the button INVISIBLE, which keeps its layout space. The in
        // animation makes it VISIBLE again when a swap starts.
        setVisibility(((ButtonState) this.targetState.value).action != ButtonState.Action.NONE
                ? VISIBLE : INVISIBLE);
        invalidate();
    }

    public final void setPendingState(TypedValue3 state) {
        if (pendingState != null) {
            VisibilityTracker resources = ((ButtonState) pendingState.value).visibilityTracker;
            if (resources != null) {
                resources.observers.remove(this);
                resources.update();
            }
        }
        pendingState = state;
        if (state != null) {
            VisibilityTracker resources = ((ButtonState) state.value).visibilityTracker;
            if (resources != null) {
                resources.observers.add(this);
                resources.update();
            }
        }
    }

    public final void transitionTo(TypedValue3 state, boolean instant) {
        // With the flag set the change is animated; without it the state is applied at once,
        // unless an in animation is running.
        if (instant) {
            // Asking again for the action already pending, or for the target's action while
            // nothing is pending, does nothing.
            boolean differsFromPending = pendingState == null
                    || ((ButtonState) pendingState.value).action != ((ButtonState) state.value).action;
            if (!differsFromPending) {
                return;
            }
            if (targetState != null && ((ButtonState) targetState.value).action == ((ButtonState) state.value).action
                    && pendingState == null) {
                return;
            }
            // inAnimator's fraction stays 0 during its 50 ms start delay, so the incoming state
            // can still be swapped then. Once the fraction has advanced, the request waits in
            // currentState until the in animation ends.
            boolean inNotStarted = inAnimator == null || inAnimator.getAnimatedFraction() <= 0f;
            boolean outIdle = outAnimator == null;
            if (!inNotStarted) {
                setCurrentState(state);
                return;
            }
            // The new state replaces any earlier pending one. If the animators already exist they
            // will show it, so none are created.
            setPendingState(state);
            if (!outIdle) {
                return;
            }
            // Out runs 100 ms, and in runs 150 ms after a 50 ms delay. The old icon shrinks over 0
            // to 100 ms and the new one grows over 50 to 200 ms, overlapping for 50 ms.
            outAnimator = ValueAnimator.ofFloat(1, 0).setDuration(100);
            outAnimator.setInterpolator(Interpolators.LINEAR);
            outAnimator.addUpdateListener(new GraphAnimationListener(this, 1));
            // The state listener hears the swap begin when the out animation starts, and end from
            // the in animation's end handler.
            outAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public final void onAnimationStart(Animator animation) {
                    if (stateListener != null) {
                        stateListener.onAnimating(true);
                    }
                }
            });

            inAnimator = ValueAnimator.ofFloat(0, 1).setDuration(150);
            inAnimator.setInterpolator(Interpolators.LINEAR);
            inAnimator.setStartDelay(50);
            inAnimator.addUpdateListener(new OmniButtonAnimatorListener(this));
            inAnimator.addListener(new android.animation.Animator.AnimatorListener() {
                @Override
                public final void onAnimationStart(Animator animation) {
                    // The target may be INVISIBLE for a NONE action, so the view is made visible
                    // as the new icon starts to appear.
                    setVisibility(View.VISIBLE);
                }

                @Override
                public final void onAnimationRepeat(Animator animation) {
                }

                @Override
                public final void onAnimationEnd(Animator animation) {
                    // Both are read before setTargetState, which nulls pending, current and both
                    // animators.
                    // A cancel from setTargetState clears inAnimator first, so nothing is promoted
                    // or replayed then.
                    boolean replaced = animation != inAnimator;
                    TypedValue3 current = replaced ? null : currentState;
                    TypedValue3 pending = replaced ? null : pendingState;
                    // Promoting pending through setTargetState also cancels and clears
                    // outAnimator, which ends the swap.
                    if (pending != null) {
                        setTargetState(pending);
                    }
                    if (stateListener != null) {
                        stateListener.onAnimating(false);
                    }
                    // A state requested mid-animation starts a fresh animated swap only if its
                    // action differs from the newly promoted target. For example, A to B with C
                    // asked for meanwhile ends with B shown, then animates B to C.
                    if (current != null && (OmniButtonView.this.targetState == null
                            || ((ButtonState) current.value).action
                                    != ((ButtonState) OmniButtonView.this.targetState.value).action)) {
                        transitionTo(current, true);
                    }
                }

                @Override
                public final void onAnimationCancel(Animator animation) {
                }
            });
            outAnimator.start();
            inAnimator.start();
            return;
        }
        // Without animation, a running in animation is retargeted: the queued current is dropped,
        // and state becomes the pending one promoted when that animation ends.
        if (inAnimator != null) {
            setCurrentState(null);
            setPendingState(state);
            return;
        }
        setTargetState(state);
    }

    @Override
    public final boolean isVisible() {
        return isVisibleAggregated;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The target is drawn first at the out scale, and the pending state is drawn on top at the
        // in scale.
        drawIcon(canvas, targetState, outAnimator);
        drawIcon(canvas, pendingState, inAnimator);
        boolean targetHasEdge = targetState != null && ((ButtonState) targetState.value).showsEdge;
        boolean pendingHasEdge = pendingState != null && ((ButtonState) pendingState.value).showsEdge;
        if (targetHasEdge || pendingHasEdge) {
            ColorStateList colorStateList;
            float alpha;
            // When both states show an edge, the line stays fully opaque in the target's colour
            // instead of fading out and back in. Otherwise it fades with the animator of whichever
            // state has the edge.
            if (targetHasEdge && pendingHasEdge) {
                alpha = 1;
                colorStateList = ((ButtonState) targetState.value).edgeColor;
            } else if (targetHasEdge) {
                alpha = outAnimator != null ? (float) outAnimator.getAnimatedValue() : 1;
                colorStateList = ((ButtonState) targetState.value).edgeColor;
            } else {
                alpha = inAnimator != null ? (float) inAnimator.getAnimatedValue() : 1;
                colorStateList = ((ButtonState) pendingState.value).edgeColor;
            }
            // Takes the colour for the current drawable state, or the list's default, and applies
            // the animated alpha to it.
            paint.setColor(CommonUtils.applyAlpha(alpha, colorStateList.getColorForState(getDrawableState(), colorStateList.getDefaultColor())));

            // The edge line sits on the left in RTL layouts and on the right otherwise
            boolean directionRtl = LayoutDirectionUtil.isRtl(this);
            // For example, a 48 px wide view with a 2 px edge and an 8 px inset draws from x 46 to
            // 48 in LTR, or 0 to 2 in RTL, spanning y 8 to height minus 8.
            float left = directionRtl ? 0 : getWidth() - edgeWidth;
            float right = directionRtl ? edgeWidth : getWidth();
            canvas.drawRect(left, verticalInset, right, getHeight() - verticalInset, paint);
        }

    }

    @Override
    public final void onVisibilityAggregated(boolean isVisible) {
        super.onVisibilityAggregated(isVisible);
        // Stored before the trackers are refreshed, so an update that reads isVisible sees the new
        // value.
        isVisibleAggregated = isVisible;
        if (targetState != null) {
            VisibilityTracker resources = ((ButtonState) targetState.value).visibilityTracker;
            if (resources != null) {
                resources.update();
            }
        }
        if (pendingState != null) {
            VisibilityTracker resources = ((ButtonState) pendingState.value).visibilityTracker;
            if (resources != null) {
                resources.update();
            }
        }
        if (currentState != null) {
            VisibilityTracker resources = ((ButtonState) currentState.value).visibilityTracker;
            if (resources != null) {
                resources.update();
            }
        }
    }

    @Override
    public final boolean verifyDrawable(Drawable who) {
        // Accepts the icons of all three held states, so invalidations from any of them redraw
        // this view.
        return (targetState != null && ((ButtonState) targetState.value).icon == who)
                || (pendingState != null && ((ButtonState) pendingState.value).icon == who)
                || (currentState != null && ((ButtonState) currentState.value).icon == who) || super.verifyDrawable(who);
    }
}
