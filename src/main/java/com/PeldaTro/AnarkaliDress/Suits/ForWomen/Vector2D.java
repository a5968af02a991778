package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

import android.graphics.PointF;

/**
 * A two-finger span as a vector; set(PointF) comes from PointF.
 */
public class Vector2D extends PointF {

    /**
     * The angle in degrees that turns vector1 into vector2, in -180..180.
     */
    public static float getAngle(Vector2D vector1, Vector2D vector2) {
        double radians = Math.atan2(vector2.y, vector2.x) - Math.atan2(vector1.y, vector1.x);
        float degrees = (float) Math.toDegrees(radians);
        if (degrees > 180.0f) {
            degrees -= 360.0f;
        } else if (degrees < -180.0f) {
            degrees += 360.0f;
        }
        return degrees;
    }
}
