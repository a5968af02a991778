/*
 * Gives Tab3 the twenty landscape frames f31 to f50, the name "Landscape Frames" and landframes as
 * the editor.
 */
package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

/**
 * Tab3 over the twenty bundled landscape frames: a tap opens landframes.
 */
public class Tab4 extends Tab3 {

    /**
     * Argument-free so the framework can recreate this fragment.
     */
    public Tab4() {
        super(new int[]{
                R.drawable.f31, R.drawable.f32, R.drawable.f33, R.drawable.f34, R.drawable.f35,
                R.drawable.f36, R.drawable.f37, R.drawable.f38, R.drawable.f39, R.drawable.f40,
                R.drawable.f41, R.drawable.f42, R.drawable.f43, R.drawable.f44, R.drawable.f45,
                R.drawable.f46, R.drawable.f47, R.drawable.f48, R.drawable.f49, R.drawable.f50
        }, "Landscape Frames", landframes.class);
    }
}
