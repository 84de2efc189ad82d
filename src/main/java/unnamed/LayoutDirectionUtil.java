/*
 * Static helpers for right-to-left support. They find the direction of text from its first
 * decisive character, resolve a view's direction through the nearest StyleHelper provider up its
 * parent chain, and re-resolve stale directions down a hierarchy. The nested classes carry start
 * and end margins, alignment and padding read from the LayoutDirectionUtil styleable.
 * MarginLayoutApplier writes its margins once but its alignment on every call, while PaddingState
 * sets relative padding. The value -5000 (MarginState.NONE) marks an unset side throughout.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.browser.operb.R;

public final class LayoutDirectionUtil {

    /**
     * Returns 0 for left-to-right, 1 for right-to-left and 2 when no direction is found.
     */
    public static int detectTextDirection(CharSequence text) {
        // A null text throws here, and an empty one yields 2 without scanning.
        if (text.length() == 0) {
            return 2;
        }
        // The loop walks code points rather than chars, stepping by Character.charCount so a
        // surrogate pair is classified as one character. Digits, separators and spaces fall
        // through, so "12, abc" is scanned up to 'a' and returns 0.
        for (int i = 0, len = text.length(); i < len; i += Character.charCount(Character.codePointAt(text, i))) {
            byte dir = Character.getDirectionality(Character.codePointAt(text, i));
            if (dir == Character.DIRECTIONALITY_LEFT_TO_RIGHT) {
                return 0;
            }
            if (dir == Character.DIRECTIONALITY_RIGHT_TO_LEFT || dir == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC) {
                return 1;
            }
            // Embedding and override format characters also decide the result when they come
            // before any strong letter, so a leading U+202B (RLE) returns 1.
            switch (dir) {
                // strong RTL characters are already handled
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
                    return 0;
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                    return 1;
            }
        }
        return 2;
    }

    /**
     * True only when resolveLayoutDirection yields 1, the same value detectTextDirection uses for
     * right-to-left.
     */
    public static boolean isRtl(View view) {
        return resolveLayoutDirection(view) == 1;
    }

    /**
     * The view itself is checked first, then each ancestor. The first provider found ends the
     * search even if its StyleHelper is null, and in that case the context direction is used
     * instead of looking further up.
     */
    public static int resolveLayoutDirection(View view) {
        final StyleHelper.StyleHelperListener directionProvider;
        if (view instanceof StyleHelper.StyleHelperListener) {
            directionProvider = (StyleHelper.StyleHelperListener) view;
        } else {
            // use the nearest provider found by ascending the hierarchy
            ViewParent parent = view.getParent();
            while (true) {
                if (parent == null) {
                    directionProvider = null;
                    break;
                } else if (parent instanceof StyleHelper.StyleHelperListener) {
                    directionProvider = (StyleHelper.StyleHelperListener) parent;
                    break;
                }
                parent = parent.getParent();
            }
        }
        if (directionProvider != null) {
            StyleHelper manager = directionProvider.getStyleHelper();
            if (manager != null) {
                return manager.resolveDirection();
            }
        }
        // if all else fails, use the direction of the view's context.
        return StyleHelper.resolveDirection(view.getContext());
    }

    /**
     * Re-resolves the direction of provider views in the hierarchy whose direction is marked
     * obsolete; other view groups are traversed recursively.
     * @param view The root of the hierarchy to be refreshed
     */
    public static void refreshDirection(ViewGroup view) {
        // Provider views are not descended into, even when they are view groups, so their children
        // are not visited. Other view groups are walked depth first.
        for (int i = 0; i < view.getChildCount(); i++) {
            View child = view.getChildAt(i);
            if (child instanceof StyleHelper.StyleHelperListener) {
                StyleHelper manager = ((StyleHelper.StyleHelperListener) child).getStyleHelper();
                if (manager != null && manager.directionObsolete) {
                    // direction obsolete, refresh and resolve
                    manager.directionObsolete = false;
                    manager.resolveDirection();
                }
            } else if (child instanceof ViewGroup) {
                refreshDirection((ViewGroup) child);
            }
        }
    }

    public interface LayoutApplier {
        void apply(View view, StyleHelper.StyleHelperListener owner);
    }

    /**
     * Holds the MarginState parsed once from XML attributes. The state stays null when no relevant
     * attribute was given, which makes apply a no-op.
     */
    public static final class MarginLayoutApplier implements LayoutApplier {
        public final MarginState state;
        public MarginLayoutApplier() {
            state = null;
        }
        public MarginLayoutApplier(Context context, AttributeSet attrs) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LayoutDirectionUtil);
            if (a.getIndexCount() == 0) {
                a.recycle();
                state = null;
            } else {
                // Same sentinel as MarginState.NONE. A state is kept only if a margin is given or
                // an align flag is true, so a view with only relativePaddingStart set ends up with
                // a null state.
                int undefined = -5000;
                int start = a.getLayoutDimension(R.styleable.LayoutDirectionUtil_relativeMarginStart, undefined);
                int end = a.getLayoutDimension(R.styleable.LayoutDirectionUtil_relativeMarginEnd, undefined);
                boolean alignStart = a.getBoolean(R.styleable.LayoutDirectionUtil_relativeAlignStart, false);
                boolean alignEnd = a.getBoolean(R.styleable.LayoutDirectionUtil_relativeAlignEnd, false);
                a.recycle();
                if (start != undefined || end != undefined || alignStart || alignEnd) {
                    state = new MarginState();
                    state.startMargin = start;
                    state.endMargin = end;
                    state.alignStart = alignStart;
                    state.alignEnd = alignEnd;
                } else {
                    state = null;
                }
            }
        }
        /**
         * Copies through MarginState's copy constructor, which leaves owner unset and takes the
         * margins as they are now, so copying after apply yields NONE margins.
         */
        public MarginLayoutApplier(MarginLayoutApplier previous) {
            state = previous.state != null ? new MarginState(previous.state) : null;
        }
        @Override
        public final void apply(View view, StyleHelper.StyleHelperListener owner) {
            if (state == null) return;
            state.owner = owner;
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (lp instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) lp;
                // Gravity is computed before applyMargins, and applyMargins sits left of the || so
                // it always runs. setLayoutParams is called only when a margin or the gravity
                // actually changed.
                int alignment = state.applyGravity(params.gravity);
                if (state.applyMargins(params) || alignment != params.gravity) {
                    params.gravity = alignment;
                    view.setLayoutParams(params);
                }
            } else if (lp instanceof FrameLayout.LayoutParams) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) lp;
                int alignment = state.applyGravity(params.gravity);
                if (state.applyMargins(params) || alignment != params.gravity) {
                    params.gravity = alignment;
                    view.setLayoutParams(params);
                }
            } else if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) lp;
                if (state.applyMargins(params)) {
                    view.setLayoutParams(params);
                }
            }
            // reset state to prevent applying margins again
            state.startMargin = MarginState.NONE;
            // The align flags are not reset, so every later apply still rewrites the gravity,
            // while margins are applied only once.
            state.endMargin = MarginState.NONE;
        }
    }

    public static final class PaddingState {
        public int paddingStart = MarginState.NONE;
        public int paddingEnd = MarginState.NONE;
        /**
         * Returns null when the styleable yields no attributes or neither padding side is set.
         * Otherwise an unset side stays NONE.
         */
        public static PaddingState fromAttributes(Context context, AttributeSet attrs) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LayoutDirectionUtil);
            if (a.getIndexCount() == 0) {
                a.recycle();
                return null;
            }
            int start = a.getDimensionPixelSize(R.styleable.LayoutDirectionUtil_relativePaddingStart, MarginState.NONE);
            int end = a.getDimensionPixelSize(R.styleable.LayoutDirectionUtil_relativePaddingEnd, MarginState.NONE);
            a.recycle();
            if (start != MarginState.NONE || end != MarginState.NONE) {
                PaddingState state = new PaddingState();
                state.paddingStart = start;
                state.paddingEnd = end;
                return state;
            }
            return null;
        }
        public final void applyPadding(View view) {
            if (paddingStart != MarginState.NONE || paddingEnd != MarginState.NONE) {
                // A NONE side keeps the view's current relative padding, and top and bottom are
                // always kept. With paddingStart 16, paddingEnd NONE and a current end padding of
                // 8, the view gets start 16 and end 8.
                int start = paddingStart != MarginState.NONE ? paddingStart : view.getPaddingStart();
                int top = view.getPaddingTop();
                int end = paddingEnd != MarginState.NONE ? paddingEnd : view.getPaddingEnd();
                int bottom = view.getPaddingBottom();
                view.setPaddingRelative(start, top, end, bottom);
            }
        }
    }

    /**
     * Margin and alignment values for one view, where NONE in a margin field means that side is
     * not set. MarginLayoutApplier.apply assigns owner.
     */
    public static final class MarginState {
        public static final int NONE = -5000;
        public StyleHelper.StyleHelperListener owner;
        public int startMargin = NONE, endMargin = NONE;
        public boolean alignStart, alignEnd;
        @SuppressLint("RtlHardcoded")
        public final int applyGravity(int hint) {
            if (alignStart || alignEnd) {
                if (hint < 0) {
                    hint = Gravity.NO_GRAVITY;
                } else {
                    hint &= ~Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK;
                }
            }
            if (alignStart) {
                hint |= Gravity.START;
            }
            if (alignEnd) {
                hint |= Gravity.END;
            }
            return hint;
        }
        /**
         * Returns true only when the params were changed. When one side is set, the other is
         * written as 0: startMargin 12 with endMargin NONE, on params with start 0 and end 4, sets
         * start 12 and end 0 and returns true.
         */
        public final boolean applyMargins(ViewGroup.MarginLayoutParams params) {
            if (startMargin == NONE && endMargin == NONE) return false;
            int start = startMargin != NONE ? startMargin : 0;
            int end = endMargin != NONE ? endMargin : 0;
            if (params.getMarginStart() != start || params.getMarginEnd() != end) {
                params.setMarginStart(start);
                params.setMarginEnd(end);
                return true;
            }
            return false;
        }
        public MarginState() {}
        /**
         * Copies margins and flags but not owner, which stays null until the copy is applied.
         */
        public MarginState(MarginState previous) {
            startMargin = previous.startMargin;
            endMargin = previous.endMargin;
            alignStart = previous.alignStart;
            alignEnd = previous.alignEnd;
        }
    }
}
