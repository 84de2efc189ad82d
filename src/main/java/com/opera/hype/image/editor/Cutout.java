package com.opera.hype.image.editor;

import android.graphics.PointF;

import java.util.List;

/** A closed outline that cuts its area out of the layers below it (image object kind 5). */
public final class Cutout extends ColoredPath {
    public Cutout(List<PointF> points, int color) {
        super(points, color, 5);
    }
}
