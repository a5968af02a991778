package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * landoffbgActivity over the bundled landscape frames, with the online landscape frames
 * (FragmentOnlinelf) on its online tab: a pick replaces landframes' frame and closes this screen.
 * Its searchbtn is the inherited static that onCreate sets, which innerbgs_ofline_applovin1 reads
 * as landframeActivity.searchbtn.
 */
public class landframeActivity extends landoffbgActivity {

    public landframeActivity() {
        drawableIds = new int[]{
            R.drawable.f31, R.drawable.f32, R.drawable.f33, R.drawable.f34, R.drawable.f35,
            R.drawable.f36, R.drawable.f37, R.drawable.f38, R.drawable.f39, R.drawable.f40,
            R.drawable.f41, R.drawable.f42, R.drawable.f43, R.drawable.f44, R.drawable.f45,
            R.drawable.f46, R.drawable.f47, R.drawable.f48, R.drawable.f49, R.drawable.f50
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.txtTitle)).setText("Frames");
    }

    @Override
    protected String searchName() {
        return "Landscape Frames";
    }

    @Override
    protected Fragment onlinePage() {
        return FragmentOnlinelf.newInstance("ORDER BY RAND()", "g.image_extension != 'image/gif'");
    }

    @Override
    protected void addBgItem(int resId) {
        Const.frame = BitmapFactory.decodeResource(getResources(), resId);
        landframes.mFrame.setImageBitmap(Const.frame);
        finish();
    }
}
