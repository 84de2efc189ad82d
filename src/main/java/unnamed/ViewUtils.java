package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.opera.android.BrowserActivity;
import com.opera.android.BrowserActivity2;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.theme.ThemeHost;
import com.opera.android.theme.ViewThemeModifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Static helpers for view hierarchies, contexts, keyboard, theming and layout params. The two
 * scratch rects below are shared by every caller.
 */
public final class ViewUtils extends ArrayUtils {

    /**
     * Shared scratch rect. isVisibleAt locks on it for its whole body, and that lock also covers
     * TEMP_RECT_F.
     */
    public static final Rect TEMP_RECT = new Rect();
    /**
     * Shared visitors for visitViews. apply returns nothing, so consume never prunes and every
     * matching view in the tree is enabled or disabled.
     */
    public static final EnablingVisitor ENABLED_SETTER  = new EnablingVisitor(true);
    public static final EnablingVisitor DISABLED_SETTER = new EnablingVisitor(false);

    public static final RectF TEMP_RECT_F = new RectF();

    /**
     * Checks if two lists have the same elements (the order of elements is significant).
     * Elements are compared with {@link Object#equals(Object)}.
     *
     * @param oldItems the one list to compare
     * @param newItems the other list to compare
     * @return true if the lists have the same number of elements and by each position the 2 elements
     * at that position in the 2 lists are equal, false otherwise
     */
    public static boolean equalElements(
            List oldItems, List newItems, ListDiffer.ItemMatcher comparator) {
        // The size check comes first so the index loop never reads past the shorter list.
        if (oldItems.size() != newItems.size()) return false;
        for (int i = 0; i < oldItems.size(); i++) {
            Object oldItem = oldItems.get(i);
            Object newItem = newItems.get(i);
            // The same reference, including both null, counts as equal. Exactly one null counts as
            // different. Otherwise equals decides.
            if (oldItem != newItem
                    && (oldItem == null || newItem == null || !oldItem.equals(newItem))) return false;
        }
        return true;
    }

    /** Whether the list holds any item. */
    public static boolean hasItems(List<?> items) {
        return !items.isEmpty();
    }

    /**
     * Runs action once the view has been laid out: at once when it already is and no new layout
     * is pending, else after its next layout.
     */
    public static void doOnLayout(View view, Function0<Unit> action) {
        if (view.isLaidOut() && !view.isLayoutRequested()) {
            action.invoke();
            return;
        }
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                    int oldLeft, int oldTop, int oldRight, int oldBottom) {
                v.removeOnLayoutChangeListener(this);
                action.invoke();
            }
        });
    }

    /**
     * Retrieves the Opera Window Activity in charge of the provided view's context.
     */
    public static BrowserActivity findBrowserActivity(Context context) {
        // Walks base contexts until the target type or a context that is not a wrapper; a null
        // context also ends the walk and gives null.
        while (!(context instanceof BrowserActivity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (context instanceof BrowserActivity) ? (BrowserActivity) context : null;
    }

    /**
     * Retrieves the Opera window in charge of the provided view's context.
     */
    public static BrowserActivity2 findOperaWindow(Context context) {
        // unwrapContext throws when the chain has no match; this turns that into null.
        try {
            return unwrapContext(context, BrowserActivity2.class);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Checks whether the view is currently visible in the hierarchy. To be visible, a view
     * must be visible itself and all views in the parent hierarchy must also be visible.
     */
    public static boolean isVisibleInHierarchy(View view) {
        // A VISIBLE view whose chain ends without a View parent, such as a detached view or the
        // root, counts as visible.
        if (view.getVisibility() != View.VISIBLE) return false;

        ViewParent parent = view.getParent();
        return parent instanceof View ? isVisibleInHierarchy((View) parent): true;
    }

    /**
     * Finds a clickable child that contains the point given by x and y.
     *
     * @param root the root view (i.e. the view with the click listener)
     * @param parent the parent view to search
     * @param x the x coordinate of the point to check
     * @param y the y coordinate of the point to check
     * @return if found, the clickable child view
     */
    public static View findClickableChild(ViewGroup root, ViewGroup parent, int x, int y) {
        // Goes from the last child down so that, where children overlap, the one drawn on top
        // wins.
        for (int i = parent.getChildCount() - 1; i >= 0; i--) {
            View child = parent.getChildAt(i);
            if (child.getVisibility() != View.VISIBLE) continue;
            if (child instanceof ViewGroup) {
                View nested = findClickableChild(root, (ViewGroup) child, x, y);
                // A clickable descendant is preferred over its group. A group with no such
                // descendant stays a candidate only if it is clickable itself; otherwise it is
                // dropped.
                if (nested != null || !child.isClickable()) {
                    child = nested;
                }
            }
            // x and y are in root's coordinates, so child must be a descendant of root.
            if (child != null && child.isClickable() && child.isEnabled()
                    && isVisibleAt(root, child, x, y)) {
                return child;
            }
        }
        return null;
    }

    /**
     * Calculates the offset of a descendant view from a starting view relative to an ancestor view.
     */
    public static Point getOffsetToAncestor(View start, View ancestor) {
        // Starts from start's own position, then adds each parent's position minus its scroll, up
        // to but not including ancestor. Example: start at (10, 20) inside a parent at (100, 0)
        // scrolled 50 down gives (110, -30). ancestor must be in start's parent chain, or the walk
        // hits a null or non-View parent and throws.
        Point offset = new Point();
        View parent = (View) start.getParent();
        offset.offset(start.getLeft(), start.getTop());
        while (parent != ancestor) {
            offset.offset(parent.getLeft() - parent.getScrollX(),
                    parent.getTop() - parent.getScrollY());
            parent = (View) parent.getParent();
        }
        return offset;
    }

    /**
     * Get the bounding rectangle of this view in screen coordinates.
     */
    public static Rect getScreenRect(View view) {
        int[] coordinates = new int[2];
        view.getLocationOnScreen(coordinates);
        // Width and height are layout sizes, so transforms such as scaling do not change the
        // rect's size.
        return new Rect(coordinates[0], coordinates[1],
                coordinates[0] + view.getWidth(), coordinates[1] + view.getHeight());
    }

    /**
     * Checks if the given point is within the visible bounds of a view. Local visible
     * bounds are taken into consideration so scrolled-off areas are ignored. View
     * transformations such as skewing or rotating are taken into account.
     *
     * @param parent the ancestor in whose coordinates the point is given
     * @param view the view whose bounds should be checked
     * @param x the x coordinate of the point to check
     * @param y the y coordinate of the point to check
     * @return if the point is within the visible bounds
     */
    public static boolean isVisibleAt(ViewGroup parent, View view, int x, int y) {
        // Both scratch objects are static, so the whole computation runs under this one lock.
        synchronized (TEMP_RECT) {
            // False when no part of the view is left unclipped.
            if (!view.getLocalVisibleRect(TEMP_RECT)) return false;
            // Maps through the view's matrix only when there is a transform, then rounds back into
            // the integer rect.
            if (!view.getMatrix().isIdentity()) {
                RectF temp = TEMP_RECT_F;
                temp.set(TEMP_RECT);
                view.getMatrix().mapRect(temp);
                temp.round(TEMP_RECT);
            }
            // Local rect to the parent's coordinates, then on to the given ancestor's. The view
            // must be a descendant of that ancestor, or the offset call throws.
            TEMP_RECT.offset(view.getLeft(), view.getTop());
            parent.offsetDescendantRectToMyCoords((View) view.getParent(), TEMP_RECT);
            return TEMP_RECT.contains(x, y);
        }
    }

    /**
     * Runs the task when the layout is ready, that is whenever the view has sizes and some
     * position on screen.
     */
    public static void runWhenLaidOut(View view, final Runnable task) {
        // Runs at once if already laid out; otherwise waits for a global layout callback.
        if (view.isLaidOut()) {
            task.run();
        } else {
            addGlobalLayoutCallback(view, new Callback2() {
                @Override
                public void onReady() {
                    task.run();
                }});
        }
    }

    /** Runs the task once, after the view's next layout. */
    public static void runOnLayout(View view, final Runnable task) {
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                    int oldLeft, int oldTop, int oldRight, int oldBottom) {
                v.removeOnLayoutChangeListener(this);
                task.run();
            }
        });
    }

    /**
     * Gets the theme state of the ThemeHost wrapped by this view's context.
     *
     * @return The theme state for this view. May be null if the view's context does not wrap
     * a ThemeHost.
     */
    public static ThemeHost.ThemeState getThemeHolder(View view) {
        Context context = view.getContext();
        // Same unwrap walk as findBrowserActivity.
        while (!(context instanceof ThemeHost) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (context instanceof ThemeHost) ? ((ThemeHost) context).themeState : null;
    }

    /**
     * Gets the bounding rectangle of this view in coordinates relative to the window.
     */
    public static Rect getWindowRect(View view) {
        int[] coordinates = new int[2];
        view.getLocationInWindow(coordinates);
        return new Rect(coordinates[0], coordinates[1],
                coordinates[0] + view.getWidth(), coordinates[1] + view.getHeight());
    }

    /**
     * Hides the keyboard associated with the given view's window, if any.
     */
    public static void hideKeyboard(View view) {
        IBinder token = view.getWindowToken();
        // A null token means the view is not attached, so there is no keyboard to hide.
        if (token != null) {
            InputMethodManager manager = (InputMethodManager) view.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(token, 0);
        }
    }

    /**
     * Hides the keyboard associated with the given activity window, if any.
     */
    public static void hideKeyboardForWindow(Window window) {
        // The decor view carries the window's token.
        hideKeyboard(window.getDecorView());
    }

    /**
     * Colours the window's navigation bar from its current theme (android:navigationBarColor) and
     * sets the light-navigation-bar flag for a light colour, clearing it otherwise.
     */
    public static void updateSystemBars(Window window) {
        int color = ThemeAttributes2.resolveColor(window.getContext(), android.R.attr.navigationBarColor,
                com.browser.operb.R.color.black);
        window.setNavigationBarColor(color);
        View decorView = window.getDecorView();
        int visibility = decorView.getSystemUiVisibility();
        int flags = CommonUtils.isLight(color)
                ? visibility | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                : visibility & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        if (flags != visibility) {
            decorView.setSystemUiVisibility(flags);
        }
    }

    /**
     * @return true if the view is a descendant of the ancestor
     */
    public static boolean isDescendantOf(View view, ViewGroup ancestor) {
        // Only parents are tested, so a view is never its own descendant.
        ViewParent parent = view.getParent();
        while (parent != null) {
            if (parent == ancestor) return true;
            parent = parent.getParent();
        }
        return false;
    }

    /**
     * Shows the keyboard for the given view.
     */
    public static void showKeyboard(Context context, View targetView) {
        // A null target is a no-op.
        if (targetView != null) {
            targetView.requestFocus();
            // The soft input is shown only with window focus; without it, showing waits for the
            // next focus change.
            if (targetView.hasWindowFocus()) {
                InputMethodManager manager = (InputMethodManager) context
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                manager.showSoftInput(targetView, 0);
            } else {
                // Keyboard cannot be shown at this point. Delay until we get focus.
                final View finalTarget = targetView;
                targetView.getViewTreeObserver().addOnWindowFocusChangeListener(new ViewTreeObserver.OnWindowFocusChangeListener() {
                    @Override
                    public void onWindowFocusChanged(boolean hasFocus) {
                        // The listener will be called only once!
                        finalTarget.getViewTreeObserver().removeOnWindowFocusChangeListener(this);
                        // On focus loss the listener is already gone, so no later focus will show
                        // the keyboard.
                        if (hasFocus) showKeyboardOnFocus(finalTarget);
                    }
                });
            }
        }
    }

    /**
     * Shows the keyboard for the given view.
     */
    public static void showKeyboardOnFocus(View targetView) {
        showKeyboard(targetView.getContext(), targetView);
    }

    /**
     * Recursively visits all views in the hierarchy that can be assigned to the <code>type</code>
     * view class and applies the consumer to each of them.
     *
     * @param view
     *            The top of the view hierarchy to evaluate
     * @param type
     *            A class of the view which will be visited
     * @param visitor
     *            Consumer that will be applied for each selected view
     */
    public static <V> void visitViews(View view, Class<V> type, ViewVisitor<V> visitor) {
        // The cast is checked by isAssignableFrom. A true from consume skips only this view's
        // children; siblings are still visited. Views that do not match are still descended into.
        if (type.isAssignableFrom(view.getClass()) && visitor.consume((V) view)) return;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for(int i = 0, childrenCount = group.getChildCount(); i < childrenCount; i++) {
                visitViews(group.getChildAt(i), type, visitor);
            }
        }
    }

    /**
     * Recursively unwraps the specified context until the specified type is reached.
     */
    public static <T extends Context> T unwrapContext(Context context, Class<T> clazz) {
        // Only ContextWrapper instances are tested. A matching context that is not a wrapper, or a
        // null one, ends the loop and throws.
        while (context instanceof ContextWrapper) {
            if (clazz.isAssignableFrom(context.getClass())) {
                return (T) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalArgumentException("Could not unwrap " + clazz + " from " + context);
    }

    /**
     * Registers a global layout listener on the view that notifies the callback.
     */
    public static void addGlobalLayoutCallback(View view, Callback2 callback) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(
                new OnceLayoutListener(view, callback));
    }

    /**
     * Applies fresh style from the theme resources.
     */
    public static void applyTheme(View view, final ViewThemeModifier.ThemeListener listener) {
        ThemeHost.ThemeState holder = getThemeHolder(view);
        // Without a theme host the listener is not registered.
        if (holder == null) return;
        ViewThemeModifier.addListener(holder, view, listener);
    }

    /**
     * Applies fresh style from the theme resources and notifies the listener about the application.
     */
    public static void applyThemeAndNotify(View view, final ViewThemeModifier.ThemeListener listener) {
        // The listener is notified even when applyTheme found no theme host.
        applyTheme(view, listener);
        listener.onThemeApplied(view);
    }

    /**
     * Adds an attach listener to the view. If the view is already attached to window, this method
     * will also call {@link View.OnAttachStateChangeListener#onViewAttachedToWindow(View)}.
     */
    public static void addAttachListener(View view, View.OnAttachStateChangeListener listener) {
        view.addOnAttachStateChangeListener(listener);
        // If the view is already attached to a window, no notification will be sent, ensure
        // initialization occurs now if that's the case.
        if (view.isAttachedToWindow()) {
            listener.onViewAttachedToWindow(view);
        }
    }

    /**
     * Applies a view workaround on ARC devices and on Xiaomi devices running API level 29.
     */
    public static void fixScrollbars(View view) {
        // The version check is for API level 29 exactly, and the manufacturer match ignores case.
        boolean needsFix =
                SystemUtils.isArcDevice() ||
                (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q &&
                        "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER));
        if (needsFix) {
            ViewSupport.setMode(view, 8);
        }
    }

    /**
     * For any view hierarchy display only single vertical scrollbar by disabling
     * scrollbars of inner vertical scrollable component in this hierarchy. Top level element in the hierarchy is preferred.
     *
     * @param target the hierarchy element to process. If target is not a ViewGroup
     * this method will disable only target's vertical scrollbar and do nothing more.
     *
     * @return element with disabled vertical scrollbar in currently processed hierarchy.
     * Or target itself if and only  if it was a vertical scrollable component with enabled scrollbar.
     * Or null if no vertical scrollbar was disabled.
     *
     */
    public static View disableFirstScrollbar(final View target) {
        // Depth-first pre-order: the target is checked before its children and earlier children
        // before later ones. At most one scrollbar is disabled per call.
        if (target.isVerticalScrollBarEnabled()) {
            target.setVerticalScrollBarEnabled(false);
            return target;
        }
        if (!(target instanceof ViewGroup)) {
            return null;
        }
        ViewGroup tg = (ViewGroup) target;
        for (int i = 0, size = tg.getChildCount(); i < size; ++i) {
            View disabledChild = disableFirstScrollbar(tg.getChildAt(i));
            if (disabledChild != null) {
                return disabledChild;
            }
        }
        return null;
    }

    /**
     * Sets the background of a view, preserving its padding.
     */
    public static void setBackgroundKeepPadding(View view, Drawable drawable) {
        // Setting a background can replace padding with the drawable's, so the current values are
        // saved first and restored after.
        int l = view.getPaddingLeft(), t = view.getPaddingTop(),
                r = view.getPaddingRight(), b = view.getPaddingBottom();

        view.setBackground(drawable);

        view.setPadding(l, t, r, b);
    }

    public static void setTopMargin(StylingImageView stylingImageView, int newTopMargin) {
        // Params without margins are left alone. Unchanged values return early, skipping the
        // setLayoutParams call and the relayout it requests.
        if (stylingImageView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)stylingImageView.getLayoutParams();
            if (params.topMargin == newTopMargin)
                return;

            params.topMargin = newTopMargin;
            stylingImageView.setLayoutParams(params);
        }
    }

    public static void setMargins(View view, int left, int top, int right, int bottom) {
        // Same no-op and early-return rules as setTopMargin.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams )view.getLayoutParams();
            if (params.leftMargin == left && params.topMargin == top && params.rightMargin == right && params.bottomMargin == bottom)
                return;

            params.setMargins(left, top, right, bottom);
            view.setLayoutParams(params);
        }
    }

    public static void setVerticalMargins(TextView textView, int topMargin, int bottomMargin) {
        // Same no-op and early-return rules as setTopMargin.
        if (textView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)textView.getLayoutParams();
            if (params.topMargin == topMargin && params.bottomMargin == bottomMargin)
                return;

            params.topMargin = topMargin;
            params.bottomMargin = bottomMargin;
            textView.setLayoutParams(params);
        }
    }

    /**
     * Sets the text of the layout's input field while the layout's D0 flag is temporarily
     * cleared. Auto-complete fields are set without filtering.
     */
    public static void setText(TextInputLayout layout, CharSequence text) {
        // D0 is restored only if it was set before; if setText throws, it stays cleared.
        boolean flag = layout.isHintAnimationEnabled();
        if (flag) {
            layout.setHintAnimationEnabled(false);
        }
        TextView field = layout.getEditText();
        // Passing false sets the text without triggering filtering.
        if (field instanceof AutoCompleteTextView) {
            ((AutoCompleteTextView) field).setText(text, false);
        } else {
            field.setText(text);
        }
        if (flag) {
            layout.setHintAnimationEnabled(true);
        }
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /** Tells listener each time view is laid out (MainMenuBottomSheetFragment's header). */
    public static void observeLayout(View view, View.OnLayoutChangeListener listener) {
        view.addOnLayoutChangeListener(listener);
    }

    public static <T extends View> T findViewById(View view, int id) {
        return view.findViewById(id);
    }

    public static <T extends View> T findView(View view, int id) {
        return view.findViewById(id);
    }

    public static <T extends View> T findById(View view, int id) {
        return view.findViewById(id);
    }

    public static <T extends View> T requireViewById(View view, int id) {
        return ViewBindings.requireViewById(view, id);
    }

    public static <T extends View> T requireView(View view, int id) {
        return ViewBindings.requireViewById(view, id);
    }

    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        return ViewInflater.inflate(parent, layout, root, attachToRoot);
    }

    public static <V> void visitViewsOfType(View view, Class<V> type, ViewVisitor<V> visitor) {
        visitViews(view, type, visitor);
    }

    /** See setText. */
    public static void setTextKeepingState(TextInputLayout layout, CharSequence text) {
        setText(layout, text);
    }

    public static void applyThemeAndNotifyChanges(View view, ViewThemeModifier.ThemeListener listener) {
        applyThemeAndNotify(view, listener);
    }

    public static void bind(View view, ViewThemeModifier.ThemeListener listener) {
        applyThemeAndNotify(view, listener);
    }

    /** The same as applyThemeAndNotify (ImageItemViewHolder calls it by this name). */
    public static void setClickListener(View view, ViewThemeModifier.ThemeListener listener) {
        applyThemeAndNotify(view, listener);
    }

    public static boolean isRtl(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /** Takes the view out of its parent, if it has one. */
    public static void removeFromParent(View view) {
        ViewParent parent = view == null ? null : view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    public static void setAccessibilityPaneTitle(View view, CharSequence title) {
        androidx.core.view.ViewCompat.setAccessibilityPaneTitle(view, title);
    }

    public static void setLayoutWidth(View view, int width) {
        setWidth(view, width);
    }

    public static void setPadding(View view, int left, int top, int right, int bottom) {
        view.setPadding(left, top, right, bottom);
    }

    /** The activity the context belongs to, or null. */
    public static android.app.Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof android.app.Activity) {
                return (android.app.Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static BrowserActivity2 getBrowserActivity(Context context) {
        return findOperaWindow(context);
    }

    public static final Companion COMPANION = new Companion();
    public static final Companion Companion = COMPANION;

    /** The holder of ViewUtils' shared helpers, as read by Kotlin callers. */
    public static final class Companion {
    }

    public static void setWidth(View view, int width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view with no layout params is left unchanged.
        if (params == null)
            return;
        if (params.width == width)
            return;

        params.width = width;
        view.setLayoutParams(params);
    }

    /**
     * Callback with no arguments, used by addGlobalLayoutCallback and runWhenLaidOut.
     */
    public interface Callback2 {

        void onReady();

    }

    /**
     * consume returning true stops the walk below the consumed view; the default never stops.
     */
    public interface ViewVisitor<V> {

        default boolean consume(V view) {
            apply(view);
            return false; // continue traversing the view hierarchy
        }

        void apply(V view);

    }

    /**
     * Sets the same enabled state on every view it visits.
     */
    public static final class EnablingVisitor implements ViewVisitor<View> {

        public final boolean enabled;

        public EnablingVisitor(boolean enabled) {
            this.enabled = enabled;
        }

        @Override
        public void apply(View view) {
            view.setEnabled(enabled);
        }

    }

    /** The content view (android.R.id.content) of the activity the context belongs to, else of the view's window; null if none. */
    public static View findContentView(Context context, View view) {
        android.app.Activity activity = findActivity(context);
        if (activity != null) {
            View content = activity.findViewById(android.R.id.content);
            if (content != null) {
                return content;
            }
        }
        return view.getRootView().findViewById(android.R.id.content);
    }

    /** Whether some part of the view is showing: attached, visible up its chain, with a visible rect. */
    public static boolean isOnScreen(View view) {
        return view.isAttachedToWindow() && isVisibleInHierarchy(view) && view.getGlobalVisibleRect(new Rect());
    }

    /** Routes the window insets the view receives through listener (FeedStartPage's root view). */
    public static void attachRootListener(View view, InsetsListener listener) {
        ViewCompat.impl.setDelegate(view, listener);
    }

    /** Told once the views it waits for are ready. */
    public interface ReadyCallback {
        void onReady();
    }
}
