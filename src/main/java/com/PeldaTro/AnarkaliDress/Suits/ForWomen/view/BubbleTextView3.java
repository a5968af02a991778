package com.PeldaTro.AnarkaliDress.Suits.ForWomen.view;

import android.content.Context;

/** The text bubble of BubbleInputDialog3 (see BubbleTextView1). */
public class BubbleTextView3 extends BubbleTextView1 {
    public BubbleTextView3(Context context) {
        super(context);
    }
}
