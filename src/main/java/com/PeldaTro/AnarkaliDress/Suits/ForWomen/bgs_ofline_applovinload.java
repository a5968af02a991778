/*
 * Binds a list of newMovie items to a grid of image cells. Each cell is inflated from
 * R.layout.maing, its image is loaded from the item's resource id with Glide, and the item's
 * resource id and id are stored on the cell as its tag and view id. The adapter itself is the
 * click listener of every cell, so a click reads those two values back and hands them to the one
 * registered OnRecyclerViewItemClickListener. The list is the caller's own object, read again on
 * every count and bind.
 */
package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.List;
import java.util.Random;

public class bgs_ofline_applovinload
        extends RecyclerView.Adapter<bgs_ofline_applovinload.ViewHolder>
        implements View.OnClickListener {


    private static final int POST_TYPE = 0;
    private static final int NATIVE_CONTENT_AD_VIEW_TYPE = 2;
    /**
     * Every position reports this type, so all cells share one layout and one holder kind.
     */
    private static final int MENU_ITEM_VIEW_TYPE = 0;
    private static final int NATIVE_APP_INSTALL_AD_VIEW_TYPE = 1;
    private final int defaultIndex;
    private final List<Object> movies;
    private final int AD_DISPLAY_FREQUENCY;
    /**
     * Eight fixed colours, read only by getRandomDrawableColor.
     */
    private final ColorDrawable[] vibrantLightColorList;
    private int lastItemPosition;
    private OnRecyclerViewItemClickListener mOnItemClickListener;
    private Context context;

    public bgs_ofline_applovinload(Context context, List<Object> movies) {
        this.lastItemPosition = -1;
        this.mOnItemClickListener = null;
        this.defaultIndex = 0;
        this.AD_DISPLAY_FREQUENCY = 6;
        this.vibrantLightColorList = new ColorDrawable[]{
                new ColorDrawable(Color.parseColor("#9ACCCD")),
                new ColorDrawable(Color.parseColor("#8FD8A0")),
                new ColorDrawable(Color.parseColor("#CBD890")),
                new ColorDrawable(Color.parseColor("#DACC8F")),
                new ColorDrawable(Color.parseColor("#D9A790")),
                new ColorDrawable(Color.parseColor("#D18FD9")),
                new ColorDrawable(Color.parseColor("#FF6772")),
                new ColorDrawable(Color.parseColor("#DDFB5C")),
        };
        this.context = context;
        this.movies = movies;
    }

    @Override
    public int getItemCount() {
        // Each element must be a newMovie, since onBindViewHolder casts every position it binds.
        return this.movies.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        ViewHolder holder;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.maing, parent, false);
        holder = new ViewHolder(view);
        // One listener serves all cells; it tells them apart by the tag and id set in
        // onBindViewHolder, not by adapter position.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        return MENU_ITEM_VIEW_TYPE;
    }

    @Override

    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        this.getItemViewType(position);
        final newMovie menuItem = (newMovie) this.movies.get(position);
        // The field is replaced by the cell's own context on each bind.
        context = viewHolder.imageView.getContext();
        // Tag and id are the bound item's from the start, so a recycled holder never reports the
        // item it showed before, whether or not its new image has loaded.
        viewHolder.itemView.setTag(menuItem.getResId());
        viewHolder.itemView.setId(menuItem.getId());
        // No request is made once SplashActivity.instance is destroyed, so a recycled holder keeps
        // whatever image it showed before.
        if (!SplashActivity.instance.isDestroyed()) {
            // Glide is given the application context, so the load is tied to the application
            // lifecycle rather than to the screen's. Both listener methods return false, which
            // lets Glide go on to set the result on the target itself.
            Glide.with(context.getApplicationContext()).load(menuItem.getResId()).addListener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // Only a successful load forces the image visible; a failed one leaves the
                    // visibility as the layout set it.
                    viewHolder.imageView.setVisibility(View.VISIBLE);
                    return false;
                }
            }).placeholder(R.drawable.ic_transparent).into(viewHolder.imageView);
        }
    }

    public ColorDrawable getRandomDrawableColor() {
        // nextInt(8) yields 0 to 7, so every index is in range; a new Random is made on each call.
        final int idx = new Random().nextInt(this.vibrantLightColorList.length);
        return this.vibrantLightColorList[idx];
    }

    @Override
    public void onClick(final View v) {
        // The tag is set when the item is bound
        if (this.mOnItemClickListener != null && v.getTag() != null) {
            // The tag is unboxed to int, so getResId must return an Integer such as a drawable
            // resource id. A String tag throws here.
            this.mOnItemClickListener.onItemClick(v, (int) v.getTag(), v.getId());
        }
    }

    public void setOnItemClickListener(final OnRecyclerViewItemClickListener mItemClickListener) {
        // A null listener makes onClick ignore taps.
        this.mOnItemClickListener = mItemClickListener;
    }

    public interface OnRecyclerViewItemClickListener {
        /**
         * resId receives the clicked view's tag value and id receives its view id.
         */
        void onItemClick(View view, int resId, int id);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            // The image view is found once per holder, not on every bind.
            imageView = itemView.findViewById(R.id.item_sticker);

        }
    }
}
