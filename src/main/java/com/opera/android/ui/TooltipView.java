package com.opera.android.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.browser.operb.R;
import com.opera.android.bubbleview.BubbleView;

import unnamed.ArrayUtils;

/**
 * A small bubble pointing at an anchor view (the minimized omnibar's button). It goes away by
 * itself after a while (dismissRunnable, posted by whoever shows it), when tapped, or when the
 * request is cancelled, and tells its dismiss listener why.
 */
public class TooltipView extends FrameLayout implements OmniBarPopup {
    /** Told once when the tooltip goes away. */
    public interface DismissListener {
        void onDismissed(UiRequestCoordinator.UiRequest.DismissReason reason);
    }

    /** The views of the tooltip's layout. */
    public static final class Views {
        public final BubbleView bubble;

        public Views(View root) {
            this.bubble = root.findViewById(R.id.bubble);
        }
    }

    public final Views bubbleHolder;
    /** The bubble's distance from the anchor's visible bounds. */
    public final int marginPx;
    public final Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            hide(UiRequestCoordinator.UiRequest.DismissReason.CANCELLED);
        }
    };
    public View anchor;
    public DismissListener dismissListener;
    /** Runs after a tap has dismissed the tooltip. */
    public View.OnClickListener clickListener;

    public TooltipView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.tooltip_view, this, true);
        this.bubbleHolder = new Views(this);
        this.marginPx = ArrayUtils.dpToPixels(4f, context);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissed first, so the click listener sees a dismissed tooltip.
                dismiss(UiRequestCoordinator.UiRequest.DismissReason.USER_INTERACTION);
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
            }
        });
    }

    /** Called once the show animation has ended. */
    public void onDisplayed() {}

    @Override
    public final void hide(UiRequestCoordinator.UiRequest.DismissReason reason) {
        dismiss(reason);
    }

    /** Removes the tooltip; only the first call tells the listener. */
    public final void dismiss(UiRequestCoordinator.UiRequest.DismissReason reason) {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent == null) return;
        removeCallbacks(dismissRunnable);
        parent.removeView(this);
        if (dismissListener != null) {
            dismissListener.onDismissed(reason);
        }
    }
}
