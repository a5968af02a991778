/*
 * Builds EditorActivity's shared editor around Const.frame and publishes its frame view and bubble
 * list through static fields. The two overrides make the text button add BubbleTextView1 bubbles,
 * each edited through a BubbleInputDialog1.
 */
package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.PeldaTro.AnarkaliDress.Suits.ForWomen.view.BubbleInputDialog1;
import com.PeldaTro.AnarkaliDress.Suits.ForWomen.view.BubbleTextView1;

import java.util.List;

/**
 * Portrait frame editor: the user's photo, moved by touch, under Const.frame, with text bubbles.
 */
public class ColorsView1 extends EditorActivity {
    public static ImageView mFrame;
    public static List<View> mViews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null picker leaves R.id.bgs without a listener, so this screen has no way to swap the
        // frame.
        setUp(R.layout.activity_colors_view1, Const.frame, null);
        mFrame = picture;
        // This is the same list object as views, so bubbles that addBubble adds later also appear
        // here.
        mViews = views;
    }

    @Override
    protected BubbleTextView1 newBubble() {
        return new BubbleTextView1(this);
    }

    @Override
    protected void openBubble(BubbleTextView1 bubble) {
        BubbleInputDialog1 dialog = new BubbleInputDialog1(this, bubble);
        dialog.setBubbleTextView(bubble);
        // Done writes the text into this bubble, together with the dialog's static colour and
        // font.
        dialog.setCompleteCallBack((view, str) -> setBubble(bubble, str, BubbleInputDialog1.getTextColor(), BubbleInputDialog1.getTextfont()));
        dialog.show();
    }
}
