/*
 * Drives a drop shadow from five keyframe animations built from a DropShadowEffect: color,
 * opacity, angle, distance and blur. Each is registered with the base layer. Any value change
 * marks the shadow dirty and is passed on to the owner's listener. applyShadow recomputes the
 * paint's shadow layer only while it is dirty. An optional value callback on opacity is wrapped so
 * that its result is scaled before use.
 */
package unnamed;

import android.graphics.Color;

public final class DropShadowAnimation implements ContentHost.ContentChangeListener {
    public final IntKeyframeAnimation colorAnimation;
    public final FloatKeyframeAnimation opacityAnimation;
    public final FloatKeyframeAnimation angleAnimation;
    public final FloatKeyframeAnimation distanceAnimation;
    public final FloatKeyframeAnimation blurAnimation;
    public final ContentHost.ContentChangeListener listener;
    /**
     * Starts true so that the first applyShadow call always sets the shadow. applyShadow clears
     * it, and every change sets it again.
     */
    public boolean needsUpdate;

    public DropShadowAnimation(ContentHost.ContentChangeListener listener, AnimationHost baseLayer, DropShadowEffect dropShadow) {
        IntKeyframeAnimation colorAnimation;
        FloatKeyframeAnimation opacityAnimation;
        FloatKeyframeAnimation angleAnimation;
        FloatKeyframeAnimation distanceAnimation;
        FloatKeyframeAnimation blurAnimation;
        this.needsUpdate = true;
        this.listener = listener;
        colorAnimation = dropShadow.color.createAnimation();
        this.colorAnimation = colorAnimation;
        // All five animations are wired the same way: this object listens for their changes, and
        // then the base layer receives each one.
        colorAnimation.addUpdateListener(this);
        baseLayer.addAnimation(colorAnimation);
        opacityAnimation = dropShadow.opacity.createAnimation();
        this.opacityAnimation = opacityAnimation;
        opacityAnimation.addUpdateListener(this);
        baseLayer.addAnimation(opacityAnimation);
        angleAnimation = dropShadow.direction.createAnimation();
        this.angleAnimation = angleAnimation;
        angleAnimation.addUpdateListener(this);
        baseLayer.addAnimation(angleAnimation);
        distanceAnimation = dropShadow.distance.createAnimation();
        this.distanceAnimation = distanceAnimation;
        distanceAnimation.addUpdateListener(this);
        baseLayer.addAnimation(distanceAnimation);
        blurAnimation = dropShadow.radius.createAnimation();
        this.blurAnimation = blurAnimation;
        blurAnimation.addUpdateListener(this);
        baseLayer.addAnimation(blurAnimation);
    }

    @Override // ContentHost.ContentChangeListener
    public void onValueChanged() {
        this.needsUpdate = true;
        // Passes the change on after marking dirty, so the owner sees it with needsUpdate already
        // set.
        this.listener.onValueChanged();
    }

    public void setValueCallback(AdLoadListener4 adLoadListener2) {
        ContentHost<Float, Float> floatAnimation = this.opacityAnimation;
        // Null clears any callback. Otherwise the callback is wrapped so its value is multiplied
        // by 2.55, for example 50 becomes 127.5.
        if (adLoadListener2 == null) {
            floatAnimation.setValueCallback(null);
        } else {
            floatAnimation.setValueCallback(new ScaledOpacityCallback(adLoadListener2));
        }
    }

    public final void applyShadow(CompatPaint compatPaint) {
        if (this.needsUpdate) {
            this.needsUpdate = false;
            // Angle is in degrees
            double radians = this.angleAnimation.getValue().floatValue() * 0.017453292519943295;
            float floatValue = this.distanceAnimation.getValue().floatValue();
            // x is sin(angle) times distance and y is cos(angle plus pi) times distance, which is
            // minus cos(angle) times distance. With distance 10, angle 0 gives (0, -10) and angle
            // 90 gives about (10, 0).
            float sine = (float) Math.sin(radians) * floatValue;
            float cosine = (float) Math.cos(radians + 3.141592653589793) * floatValue;
            int intValue = ((Integer) this.colorAnimation.getValue()).intValue();
            // The rounded opacity becomes the alpha, while red, green and blue come from the color
            // animation and its own alpha is dropped. For example, an opacity of 127.5 rounds to
            // 128.
            compatPaint.setShadowLayer(this.blurAnimation.getValue().floatValue(), sine, cosine, Color.argb(Math.round(this.opacityAnimation.getValue().floatValue()), Color.red(intValue), Color.green(intValue), Color.blue(intValue)));
        }
    }
}
