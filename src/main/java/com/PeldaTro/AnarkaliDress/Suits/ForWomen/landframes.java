/*
 * Builds the landscape frame editor on EditorActivity. onCreate hands setUp the layout,
 * Const.frame and landframeActivity, then exposes the inherited picture and views as statics;
 * landframeActivity sets its picked frame on mFrame. Text bubbles are BubbleTextView3, edited
 * through BubbleInputDialog3.
 */
package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.PeldaTro.AnarkaliDress.Suits.ForWomen.view.BubbleInputDialog3;
import com.PeldaTro.AnarkaliDress.Suits.ForWomen.view.BubbleTextView1;
import com.PeldaTro.AnarkaliDress.Suits.ForWomen.view.BubbleTextView3;

import java.util.List;

/**
 * Landscape frame editor: the user's photo, moved by touch, under Const.frame, with text bubbles;
 * landframeActivity (or the online frames) replaces the frame through mFrame.
 */
public class landframes extends EditorActivity {
    /**
     * Reassigned by each onCreate, so they refer to the newest landframes.
     */
    public static ImageView mFrame;
    public static List<View> mViews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUp(R.layout.land_frame_view, Const.frame, landframeActivity.class);
        mFrame = picture;
        mViews = views;
    }

    @Override
    protected BubbleTextView1 newBubble() {
        return new BubbleTextView3(this);
    }

    @Override
    protected void openBubble(BubbleTextView1 bubble) {
        // The casts rely on newBubble making only BubbleTextView3; the colour and font are read
        // when editing completes.
        BubbleInputDialog3 dialog = new BubbleInputDialog3(this, (BubbleTextView3) bubble);
        dialog.setBubbleTextView((BubbleTextView3) bubble);
        dialog.setCompleteCallBack((view, str) -> setBubble(bubble, str, BubbleInputDialog3.getTextColor(), BubbleInputDialog3.getTextfont()));
        dialog.show();
    }
}
