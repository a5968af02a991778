/*
 * Grid adapter for newMovie items. It loads each item's resource id into a R.layout.gallery cell
 * with Glide and forwards cell clicks, with their tag and view id, to one registered listener. On
 * construction it attaches scroll listeners to the given RecyclerView. One keeps the scrolling
 * flag in step with drag and idle states. The other, added only when the view already has a
 * StaggeredGridLayoutManager, shows or hides the button from searchbtn() on each scroll. The
 * button is shown only when the last item is visible and an OnLoadMoreListener is set.
 */
package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.PeldaTro.AnarkaliDress.Suits.ForWomen.databases.prefs.AdsPref;
import com.PeldaTro.AnarkaliDress.Suits.ForWomen.databases.prefs.SharedPref;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.List;
import java.util.Random;

/**
 * The same grid adapter as the offline one, plus end-of-list tracking that shows or hides the
 * host's search button (searchbtn(): landframeActivity.searchbtn here, another host's in a
 * subclass).
 */
public class innerbgs_ofline_applovin1
        extends RecyclerView.Adapter<innerbgs_ofline_applovin1.ViewHolder>
        implements View.OnClickListener {


    private boolean loading;
    private final int defaultIndex;
    private boolean scrolling = false;
    private final List<Object> movies;
    private final int AD_DISPLAY_FREQUENCY;
    private final ColorDrawable[] vibrantLightColorList;
    private int lastItemPosition;
    private OnRecyclerViewItemClickListener mOnItemClickListener;
    /**
     * This class only tests whether this is set: a non-null listener lets the end-of-list branch
     * show the button.
     */
    private OnLoadMoreListener onLoadMoreListener;
    private Context context;
    private static final int POST_TYPE = 0;
    private static final int NATIVE_CONTENT_AD_VIEW_TYPE = 2;
    private static final int MENU_ITEM_VIEW_TYPE = 0;
    private static final int NATIVE_APP_INSTALL_AD_VIEW_TYPE = 1;
    /**
     * The list is kept by reference, and getItemCount reads its size on each call, so items the
     * caller adds count once the adapter is notified.
     */
    public innerbgs_ofline_applovin1(Context context, RecyclerView view, List<Object> movies) {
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
        // The layout manager is checked here, once, so the RecyclerView needs its
        // StaggeredGridLayoutManager before this adapter is built; otherwise no end-of-list
        // listener is added.
        lastItemViewDetector(view);

        view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // SETTLING matches neither branch, so after a fling scrolling stays true until the
                // list comes to rest.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    scrolling = true;
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrolling = false;
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

    }

    @Override
    public int getItemCount() {
        return this.movies.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        ViewHolder holder;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery, parent, false);
        holder = new ViewHolder(view);
        // The adapter is every cell's click listener and identifies the cell by its tag and id,
        // not by its position.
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
        // Every element must be a newMovie, or this cast throws.
        final newMovie menuItem = (newMovie) this.movies.get(position);
        context = viewHolder.imageView.getContext();
        // The bound item's tag and id, before its image loads: a recycled holder reports this item.
        viewHolder.itemView.setTag(menuItem.getResId());
        viewHolder.itemView.setId(menuItem.getId());
        // Unlike the offline adapter, Glide gets the cell's own context, so the load follows that
        // host's lifecycle. Returning false from both callbacks lets Glide still apply the result
        // to the target.
        Glide.with(context).load(menuItem.getResId()).addListener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Only a successful load forces the image visible.
                viewHolder.imageView.setVisibility(View.VISIBLE);
                return false;
            }
        }).placeholder(R.drawable.ic_transparent).into(viewHolder.imageView);
    }

    public ColorDrawable getRandomDrawableColor() {
        // nextInt over the eight colours gives an index from 0 to 7.
        final int idx = new Random().nextInt(this.vibrantLightColorList.length);
        return this.vibrantLightColorList[idx];
    }

    @Override
    public void onClick(final View v) {
        // The tag is set when the item is bound
        if (this.mOnItemClickListener != null && v.getTag() != null) {
            // The tag is unboxed to int, so getResId must return an Integer here.
            this.mOnItemClickListener.onItemClick(v, (int) v.getTag(), v.getId());
        }
    }

    /**
     * A null listener makes onClick ignore taps.
     */
    public void setOnItemClickListener(final OnRecyclerViewItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    private void lastItemViewDetector(RecyclerView recyclerView) {
        if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            final StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    // There is one last-visible position per span, and the largest counts. For
                    // example, if the spans report {8, 9} and the list has 10 items, pos 9 equals
                    // getItemCount() - 1 and the end branch runs.
                    int pos = getLastVisibleItem(layoutManager.findLastVisibleItemPositions(null));
                    // Runs on every scroll callback, so the button's state is recomputed on each
                    // move, not just once at the end.
                    if (!loading && pos == getItemCount() - 1) {
                        if (onLoadMoreListener != null) {
                            SharedPref sp = new SharedPref(context);
                            AdsPref as = new AdsPref(context);
                            Animation animation = AnimationUtils.loadAnimation(context, R.anim.fin);
                            // The fin animation is attached before the button is made visible.
                            searchbtn().setAnimation(animation);
                            searchbtn().setVisibility(View.VISIBLE);
                        }else {
                            Animation animation = AnimationUtils.loadAnimation(context, R.anim.fout);
                            searchbtn().setAnimation(animation);
                            searchbtn().setVisibility(View.GONE);
                        }
                    } else {
                        Animation animation = AnimationUtils.loadAnimation(context, R.anim.fout);
                        searchbtn().setAnimation(animation);
                        searchbtn().setVisibility(View.GONE);
                    }
                }
            });

        }
    }

    /**
     * The search button that reaching the end of the list shows; each host's subclass returns its
     * own.
     */
    protected View searchbtn() {
        return landframeActivity.searchbtn;
    }

    private int getLastVisibleItem(int[] lastVisibleItemPositions) {
        // Index 0 seeds the maximum, so the array needs at least one entry; the loop then keeps
        // the largest position.
        int lastPosition = lastVisibleItemPositions[0];
        for (int i = 0; i < lastVisibleItemPositions.length; i++) {
            if (i == 0) {
                lastPosition = lastVisibleItemPositions[i];
            } else if (lastVisibleItemPositions[i] > lastPosition) {
                lastPosition = lastVisibleItemPositions[i];
            }
        }
        return lastPosition;
    }

    public interface OnLoadMoreListener {
        void onLoadMore(int current_page);
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int resId, int id);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder.
            imageView = itemView.findViewById(R.id.item_sticker);

        }
    }
}
