package com.opera.hype.image.editor;

import android.graphics.PointF;

import java.util.List;

/** A pen stroke: an open path drawn in one colour (image object kind 2). */
public final class Path extends ColoredPath {
    public Path(List<PointF> points, int color) {
        super(points, color, 2);
    }
}
