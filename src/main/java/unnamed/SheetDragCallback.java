/*
 * Moves a sheet vertically with a drag or fling and, when the gesture ends, calls animateToggle to
 * settle it. A start callback cancels any running animation, stores the current translation in
 * scrollOffset and the gesture baseline in heightBase, and sets scrollState to 1 for a drag or 2
 * for a fling. Move callbacks apply the change, and the matching end callback resets scrollState
 * to 0. Translation always stays between 0 and hideDistance.
 */
package unnamed;

import android.animation.AnimatorSet;

public final class SheetDragCallback extends DragCallback {
    public final AnimatedScrollView sheet;

    public SheetDragCallback(BottomSheetView sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onFlingStart(float velocityY, float velocityX, int max, int min) {
        AnimatedScrollView sheet = this.sheet;
        if (!sheet.hidden) {
            AnimatorSet animator = sheet.animatorSet;
            if (animator != null) {
                animator.cancel();
            }
            sheet.scrollOffset = sheet.getTranslationY();
            float scrollOffset = sheet.scrollOffset;
            int hideDistance = sheet.hideDistance;
            // Once the sheet sits at or past hideDistance, max is capped at hideDistance before
            // the baseline is taken.
            if (!(scrollOffset < hideDistance)) {
                max = Math.min(max, hideDistance);
            }
            // Later moves use the change from this baseline. For example, with base 500, a later
            // max + min of 560 pushes the sheet 60 further.
            sheet.heightBase = max + min;
            sheet.scrollState = 2;
        }
    }

    @Override
    public final void onDragStart(int max, int min) {
        AnimatedScrollView sheet = this.sheet;
        if (sheet.hidden) {
            return;
        }
        AnimatorSet animator = sheet.animatorSet;
        if (animator != null) {
            animator.cancel();
        }
        sheet.scrollOffset = sheet.getTranslationY();
        float scrollOffset = sheet.scrollOffset;
        int hideDistance = sheet.hideDistance;
        if (!(scrollOffset < hideDistance)) {
            max = Math.min(max, hideDistance);
        }
        sheet.heightBase = max + min;
        sheet.scrollState = 1;
    }

    @Override
    public final void onDragMove(int max, int min) {
        AnimatedScrollView sheet = this.sheet;
        // Ignored unless a drag or fling has started and the sheet is not hidden.
        if (sheet.scrollState != 0 && !sheet.hidden) {
            AnimatorSet animator = sheet.animatorSet;
            if (animator != null) {
                animator.cancel();
            }
            dragSheetTo(max, min);
        }
    }

    @Override
    public final void onDragEnd(int max, int min) {
        boolean equalsEnd = false;
        AnimatedScrollView sheet = this.sheet;
        // Ends only a drag, which is state 1. onFlingEnd handles state 2.
        if (sheet.scrollState != 1) {
            return;
        }
        sheet.scrollState = 0;
        int i = (max + min) - sheet.heightBase;
        dragSheetTo(max, min);

        // The argument is true when the gesture moved less than half of hideDistance, or when the
        // translation ended below half. For example, with hideDistance 400, a move of 250 ending
        // at translation 300 gives false.
        if (i < (sheet.hideDistance * 0.5f)) {
            equalsEnd = true;
        }
        if (sheet.getTranslationY() < (sheet.hideDistance * 0.5f)) {
            equalsEnd = true;
        }
        sheet.animateToggle(equalsEnd);
    }

    @Override
    public final void onFlingEnd(int max, int min) {
        boolean startsHidden,tooFarHidden,movedDown,shouldBeHidden,sheeDown;
        AnimatedScrollView sheet = this.sheet;
        if (sheet.scrollState != 2) {
            return;
        }
        sheet.scrollState = 0;
        int diff = (max + min) - sheet.heightBase;
        dragSheetTo(max, min);

        movedDown = diff <= 0;
        startsHidden = sheet.scrollOffset < (float) sheet.hideDistance;
        // Compares the fraction still showing, 1 - translation / hideDistance, against 0.9 when
        // scrollOffset began below hideDistance and 0.2 otherwise. For example, translation 100 of
        // 400 gives 0.75.
        tooFarHidden = (1.0f - sheet.getTranslationY() / (float) sheet.hideDistance) > (startsHidden ? 0.9f : 0.2f);
        sheeDown = sheet.getTranslationY() > sheet.scrollOffset;
        shouldBeHidden = startsHidden ? tooFarHidden || !sheeDown : tooFarHidden || diff < (sheet.hideDistance * 0.5f);
        // True only when diff <= 0 and shouldBeHidden both hold.
        boolean donHide = movedDown && shouldBeHidden;
        sheet.animateToggle(donHide);
    }

    public final void dragSheetTo(int max, int min) {
        // The offset at gesture start plus the change since then, clamped to 0..hideDistance. For
        // example, offset 100, base 500 and max + min of 450 give 50.
        float scrollOffset = this.sheet.scrollOffset + (float) ((max + min) - this.sheet.heightBase);
        this.sheet.setTranslationY(Math.max(0.0f, Math.min((float) this.sheet.hideDistance, scrollOffset)));
    }
}
