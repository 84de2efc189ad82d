// Stand-in for the app maker's ad SDK: the values an ad's tracking URL macros are filled with: the ad view's size
// and where it was touched.
package com.opera.ad.entity;

public class Macros {
    public final int height;
    public final int width;
    public final double touchX;
    public final double touchY;

    public Macros(int height, int width, double touchX, double touchY) {
        this.height = height;
        this.width = width;
        this.touchX = touchX;
        this.touchY = touchY;
    }
}
