package com.opera.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.LottieValueCallback;

/**
 * Lottie view whose named layers take their colours from theme attributes. The colours are
 * resolved again whenever the theme changes, so the animation follows day and night themes.
 */
public class ThemeableLottieAnimationView extends LottieAnimationView {

    /** Colour used for a mapping whose attribute the theme does not define. */
    public static final int defaultTint = Color.BLACK;

    public ColorMapping[] colorMappings = new ColorMapping[0];

    public ThemeableLottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThemeableLottieAnimationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Matches the named layer at any depth of the composition. */
    public static KeyPath keyPath(String layerName) {
        return new KeyPath("**", layerName, "**");
    }

    /**
     * A layer property coloured by a theme attribute. With keepAlpha the attribute's alpha is
     * kept; otherwise the colour is drawn opaque.
     */
    public static ColorMapping colorMapping(int attr, String layerName, boolean keepAlpha,
            Integer property) {
        return new ColorMapping(attr, layerName, keepAlpha, property);
    }

    /** Replaces the mappings, registers their callbacks and resolves them against the theme. */
    public final void applyColorMappings(ColorMapping[] mappings) {
        colorMappings = mappings;
        for (ColorMapping mapping : mappings) {
            addValueCallback(keyPath(mapping.layerName), mapping.property, mapping.callback);
        }
        onThemeChanged();
    }

    /** Called by the themer when the theme changes. */
    public final void applyTheme() {
        onThemeChanged();
    }

    /** Resolves every mapping's colour in the current theme and redraws. */
    public void onThemeChanged() {
        for (ColorMapping mapping : colorMappings) {
            mapping.value.value = resolveColor(mapping.attr, mapping.keepAlpha);
        }
        invalidate();
    }

    public final int resolveColor(int attr, boolean keepAlpha) {
        TypedValue typedValue = new TypedValue();
        int color = defaultTint;
        if (getContext().getTheme().resolveAttribute(attr, typedValue, true)) {
            color = typedValue.resourceId != 0
                    ? getContext().getColor(typedValue.resourceId)
                    : typedValue.data;
        }
        return keepAlpha ? color : (color | 0xFF000000);
    }

    /** Something to run when the view's theme is applied. */
    public interface ThemeCallback {
        void applyTheme();
    }

    /** The current value of a themed layer property. */
    public static final class ThemedValue {
        public Object value;
    }

    public static final class ColorMapping {
        public final int attr;
        public final String layerName;
        public final boolean keepAlpha;
        public final Integer property;
        public final ThemedValue value = new ThemedValue();
        public final LottieValueCallback<Integer> callback = new LottieValueCallback<Integer>() {
            @Override
            public Integer getValue(LottieFrameInfo<Integer> frameInfo) {
                return (Integer) ColorMapping.this.value.value;
            }
        };

        public ColorMapping(int attr, String layerName, boolean keepAlpha, Integer property) {
            this.attr = attr;
            this.layerName = layerName;
            this.keepAlpha = keepAlpha;
            this.property = property;
        }
    }
}
