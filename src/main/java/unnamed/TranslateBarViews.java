package unnamed;

import android.view.View;

import com.opera.android.custom_views.BottomIndicatorButton;

/** The translate bar's views: its container, the source and target language buttons and the indicator under the selected one. */
public final class TranslateBarViews {
    /** The line under the selected button. */
    public static final class Indicator {
        public final View view;

        public Indicator(View view) {
            this.view = view;
        }

        /** Places the line under the given button. */
        public void moveTo(View button) {
            view.setTranslationX(button.getLeft() - view.getLeft());
            android.view.ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params != null && params.width != button.getWidth()) {
                params.width = button.getWidth();
                view.setLayoutParams(params);
            }
        }
    }

    public final View container;
    public final BottomIndicatorButton sourceButton;
    public final BottomIndicatorButton targetButton;
    public final Indicator indicator;

    public TranslateBarViews(View container, BottomIndicatorButton sourceButton,
            BottomIndicatorButton targetButton, Indicator indicator) {
        this.container = container;
        this.sourceButton = sourceButton;
        this.targetButton = targetButton;
        this.indicator = indicator;
    }
}
