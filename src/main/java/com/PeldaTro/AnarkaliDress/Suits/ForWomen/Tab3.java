/*
 * Fills Tab1's hooks from three constructor values: the frame drawables, the search name and the
 * editor activity. A tap decodes the picked drawable into Const.frame and then starts that editor.
 * The grid's adapter is told to use this tab's own search button.
 */
package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

/**
 * Tab1's grid over the twenty bundled portrait frames. A tap puts the frame in Const.frame and
 * opens ColorsView1. Tab4 is the same over the landscape frames.
 */
public class Tab3 extends Tab1 {
    private final String searchName;
    /**
     * The activity started on every tap; Tab4 passes landframes here.
     */
    private final Class<?> editor;
    private FloatingActionButton searchbtn;

    /**
     * Public and without arguments so the framework can recreate the fragment; all its settings
     * come from this fixed call.
     */
    public Tab3() {
        this(new int[]{
                R.drawable.f1, R.drawable.f2, R.drawable.f3, R.drawable.f4, R.drawable.f5,
                R.drawable.f6, R.drawable.f7, R.drawable.f8, R.drawable.f9, R.drawable.f10,
                R.drawable.f11, R.drawable.f12, R.drawable.f13, R.drawable.f14, R.drawable.f15,
                R.drawable.f16, R.drawable.f17, R.drawable.f18, R.drawable.f19, R.drawable.f20
        }, "Portrait Frames", ColorsView1.class);
    }

    /**
     * For subclasses such as Tab4; it fills the inherited drawableIds that Tab1 shows.
     */
    protected Tab3(int[] frames, String searchName, Class<?> editor) {
        drawableIds = frames;
        this.searchName = searchName;
        this.editor = editor;
    }

    /**
     * Keeps the button in this tab, not in Tab1.searchbtn, for this tab's adapter.
     */
    @Override
    protected FloatingActionButton setSearchbtn(FloatingActionButton button) {
        searchbtn = button;
        return button;
    }

    @Override
    protected bgs_ofline_applovin2 newAdapter(RecyclerView view, List<Object> items) {
        return new bgs_ofline_applovin2(getActivity(), view, items) {
            @Override
            protected View searchbtn() {
                // Read at call time, so it is the button setSearchbtn stored last, and null before
                // that.
                return Tab3.this.searchbtn;
            }
        };
    }

    @Override
    protected String searchName() {
        return searchName;
    }

    @Override
    protected void addBgItem(int k) {
        // Const.frame is set before the editor starts; landframes, for one, reads it in its
        // onCreate.
        Const.frame = BitmapFactory.decodeResource(getResources(), k);
        startActivity(new Intent(getContext(), editor));
        // Called right after startActivity, so these animations apply to that transition.
        getActivity().overridePendingTransition(R.anim.fin, R.anim.fout);
    }
}
