/*
 * Bundles a copied list of points with an int colour and a float r; the copy keeps later edits to
 * the caller's list out.
 */
package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

import android.graphics.PointF;

import java.util.ArrayList;

public class FilePath {
    ArrayList<PointF> points;
    int color;
    float r;

    public FilePath(ArrayList<PointF> points, int color, float r) {
        this.points = new ArrayList<>(points);
        this.color = color;
        this.r = r;
    }
}
