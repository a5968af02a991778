package com.PeldaTro.AnarkaliDress.Suits.ForWomen.view;

import android.content.Context;

/** The text bubble of BubbleInputDialog2 (see BubbleTextView1). */
public class BubbleTextView2 extends BubbleTextView1 {
    public BubbleTextView2(Context context) {
        super(context);
    }
}
