package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.PeldaTro.AnarkaliDress.Suits.ForWomen.databases.prefs.AdsPref;
import com.PeldaTro.AnarkaliDress.Suits.ForWomen.databases.prefs.SharedPref;
import com.PeldaTro.AnarkaliDress.Suits.ForWomen.databases.sqlite.DBHelper;
import com.PeldaTro.AnarkaliDress.Suits.ForWomen.model.Wallpaper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.like.LikeButton;
import com.like.OnLikeListener;

import java.util.List;

/**
 * Each list element sets its own row type. A null element is the load-more row (0), a Wallpaper
 * whose image_name is null is an ad slot (2), and anything else is a wallpaper card (1).
 */
public class AdapterFavlb extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Static and replaced by every OriginalViewHolder constructor, so all adapters share the
     * helper from the newest holder. A wallpaper holder must exist before onBindViewHolder or
     * toggleFavorite uses it.
     */
    static DBHelper dbHelper;
    private boolean loading;
    private final Context context;
    private List<Wallpaper> items;
    private OnItemClickListener mOnItemClickListener;
    private OnLoadMoreListener onLoadMoreListener;
    private Wallpaper pos;
    private final int VIEW_PROG = 0;
    private final int VIEW_ITEM = 1;
    private final int VIEW_AD = 2;
    private int index = 0;
    private final CharSequence charSequence = null;
    private boolean scrolling = false;

    public interface OnItemClickListener {
        void onItemClick(View view, Wallpaper wallpaper, int position);
    }

    public interface OnLoadMoreListener {
        void onLoadMore(int page);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public static class OriginalViewHolder extends RecyclerView.ViewHolder {
        LinearLayout bg_shadow;
        public TextView category_name;
        public CardView card_view;
        public ImageView loadingIndicator;
        public TextView count;
        ProgressBar progress_bar;
        RelativeLayout lyt_parent;
        public TextView wallpaper_name;
        public ImageView wallpaper_image;
        private final LikeButton like;
        private RelativeLayout bg_shadow_bottom;

        public OriginalViewHolder(View view) {
            super(view);
            this.wallpaper_image = view.findViewById(R.id.wallpaper_image);
            this.count = view.findViewById(R.id.count);
            this.like = view.findViewById(R.id.button_wall_fav);
            this.card_view = view.findViewById(R.id.card_view);
            this.loadingIndicator = view.findViewById(R.id.lg);
            this.lyt_parent = view.findViewById(R.id.lyt_parent);
            this.bg_shadow_bottom = view.findViewById(R.id.bg_shadow_bottom);
            AdapterFavlb.dbHelper = new DBHelper(view.getContext());
        }
    }

    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ImageView loadingIndicator;

        ProgressViewHolder(View view) {
            super(view);
            this.loadingIndicator = view.findViewById(R.id.lg);
        }
    }

    public AdapterFavlb(Context context, RecyclerView recyclerView, List<Wallpaper> list) {
        this.items = list;
        this.context = context;
        lastItemViewDetector(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // SCROLL_STATE_SETTLING leaves the flag as it was.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    AdapterFavlb.this.scrolling = true;
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    AdapterFavlb.this.scrolling = false;
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Only VIEW_ITEM gets a wallpaper card. Load-more (VIEW_PROG) and ad (VIEW_AD) rows both
        // inflate item_load_more as a ProgressViewHolder.
        if (viewType == VIEW_ITEM) {
            viewHolder = new OriginalViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_wallpaper_rectangle1, viewGroup, false));
        } else {
            viewHolder = new ProgressViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_load_more, viewGroup, false));
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof OriginalViewHolder) {
            final Wallpaper wallpaper = this.items.get(position);
            OriginalViewHolder originalViewHolder = (OriginalViewHolder) viewHolder;
            originalViewHolder.count.setText(String.valueOf(wallpaper.views));
            // The liked state is set on every bind because holders are recycled and would
            // otherwise keep the previous row's state.
            if (dbHelper.isFavorite(wallpaper.image_id)) {
                originalViewHolder.like.setLiked(true);
            } else {
                originalViewHolder.like.setLiked(false);
            }
            SharedPref sharedPref = new SharedPref(this.context);
            originalViewHolder.card_view.setCardBackgroundColor(this.context.getResources().getColor(R.color.white));
            // "url" entries load image_url directly. Any other type builds the path as base URL +
            // "/upload/" + image_upload. Spaces are encoded, so "a b.jpg" becomes "a%20b.jpg".
            if (wallpaper.type.equals("url")) {
                Glide.with(this.context).load(wallpaper.image_url.replace(" ", "%20")).addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // The spinner is hidden only on success and stays after a failed load.
                        // Returning false lets Glide still deliver the image to the view.
                        originalViewHolder.loadingIndicator.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException glideException, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }
                }).placeholder(R.drawable.ic_transparent).into(originalViewHolder.wallpaper_image);
            } else {
                Glide.with(this.context).load(sharedPref.getBaseUrl() + "/upload/" + this.items.get(position).image_upload.replace(" ", "%20")).addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        originalViewHolder.loadingIndicator.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException glideException, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }
                }).placeholder(R.drawable.ic_transparent).into(originalViewHolder.wallpaper_image);
            }
            // Both callbacks call toggleFavorite, which reads the database to decide between add and
            // remove. The toggle therefore follows stored state rather than the button's.
            // Exceptions are printed and swallowed.
            originalViewHolder.like.setOnLikeListener(new OnLikeListener() {
                @Override
                public void unLiked(LikeButton likeButton) {
                    try {
                        AdapterFavlb.this.toggleFavorite(wallpaper);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void liked(LikeButton likeButton) {
                    try {
                        AdapterFavlb.this.toggleFavorite(wallpaper);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            originalViewHolder.bg_shadow_bottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            // Captures position as it was at bind time. Later inserts or removals shift positions, and
            // the click reports the old index until the row is rebound.
            originalViewHolder.lyt_parent.setOnClickListener(view -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, wallpaper, position);
                }
            });
        } else {
            ((ProgressViewHolder) viewHolder).loadingIndicator.setVisibility(View.GONE);
        }
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) viewHolder.itemView.getLayoutParams();
        // Load-more and ad rows span every column unless Const.inclick is 1. Wallpaper cards
        // always take a single column.
        if (getItemViewType(position) == VIEW_PROG || getItemViewType(position) == VIEW_AD) {
            layoutParams.setFullSpan(Const.inclick != 1);
        } else {
            layoutParams.setFullSpan(false);
        }
    }

    /**
     * Removing a favourite deletes the row and calls reloadFavorites. Adding only writes the row.
     * Either way, MainActivity.fav is then synced with whether any favourites exist.
     */
    private void toggleFavorite(Wallpaper wallpaper) {
        if (dbHelper.isFavorite(wallpaper.image_id)) {
            dbHelper.deleteFavorites(wallpaper);
            reloadFavorites();
        } else {
            dbHelper.addOneFavorite(wallpaper);
        }
        if (dbHelper.hasFavorites()) {
            MainActivity.fav.setLiked(true);
        } else {
            MainActivity.fav.setLiked(false);
        }
    }

    /**
     * After an unlike in a favourites list: clears the adapter and reloads the favourites of
     * favoriteType() from "tbl_favorite", shows the empty view when none remain and recreates
     * MainActivity.instance. The online lists override it to keep their list as it is.
     */
    protected void reloadFavorites() {
        resetListData();
        List<Wallpaper> allFavorite = dbHelper.getAllFavorite("tbl_favorite", favoriteType());
        insertData(allFavorite);
        if (allFavorite.size() == 0) {
            showNoFavorites();
        }
        MainActivity.instance.recreate();
    }

    /**
     * The favourite type ("1" landscape backgrounds) this list shows.
     */
    protected String favoriteType() {
        return "1";
    }

    /**
     * Hides the list of this type's favourites page and shows its no-item view.
     */
    protected void showNoFavorites() {
        FragmentFavlb.recyclerView.setVisibility(View.GONE);
        FragmentFavlb.lyt_no_item.setVisibility(View.VISIBLE);
    }

    /**
     * Inserts an empty Wallpaper at index 6 when the page has at least 6 entries, and this
     * modifies the caller's list. A 10-entry page grows to 11, and all 11 are announced from the
     * old count.
     */
    public void insertDataWithNativeAd(List<Wallpaper> list) {
        setLoaded();
        // Read after setLoaded, so load-more rows removed there are not counted.
        int itemCount = getItemCount();
        for (Wallpaper wallpaper : list) {
        }
        new SharedPref(this.context);
        if (list.size() >= 6) {
            list.add(6, new Wallpaper());
        }
        Log.d("INSERT_DATA", "2 columns");
        int size = list.size();
        this.items.addAll(list);
        notifyItemRangeInserted(itemCount, size);
    }

    public void insertData(List<Wallpaper> list) {
        setLoaded();
        int itemCount = getItemCount();
        int size = list.size();
        this.items.addAll(list);
        notifyItemRangeInserted(itemCount, size);
    }

    public void setItems(List<Wallpaper> list) {
        this.items = list;
        notifyDataSetChanged();
    }

    /**
     * Clears the loading flag and removes null load-more rows, notifying each removal.
     */
    public void setLoaded() {
        this.loading = false;
        // Counting down, so a removal does not skip the row after it.
        for (int i = getItemCount() - 1; i >= 0; i--) {
            if (this.items.get(i) == null) {
                this.items.remove(i);
                notifyItemRemoved(i);
            }
        }
    }

    public void loaddata() {
        // The page number is the item count divided by the page size, so 20 items in pages of 10
        // request page 2.
        this.onLoadMoreListener.onLoadMore(getItemCount() / pageSize());
        this.loading = true;
    }

    /**
     * How many items the host asks the server for in one page.
     */
    protected int pageSize() {
        return 10;
    }

    /**
     * Appends a null load-more row and sets loading so the scroll listener stays quiet. Does
     * nothing on an empty list.
     */
    public void setLoading() {
        if (getItemCount() != 0) {
            this.items.add(null);
            notifyItemInserted(getItemCount() - 1);
            this.loading = true;
        }
    }

    /**
     * The appended Wallpaper is shown as an ad row only if its image_name is null.
     */
    public void insertAd() {
        if (getItemCount() != 0) {
            this.items.add(new Wallpaper());
            notifyItemInserted(getItemCount() - 1);
        }
    }

    public void resetListData() {
        this.items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Wallpaper wallpaper = this.items.get(position);
        if (wallpaper != null) {
            if (wallpaper.image_name == null) {
                return VIEW_AD;
            }
            return VIEW_ITEM;
        }
        return VIEW_PROG;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Only StaggeredGridLayoutManager gets end-of-list detection. The listener returns early
     * unless the last item is visible, nothing is loading and a listener is set. Past that check
     * it asks for the next page through loaddata.
     */
    private void lastItemViewDetector(RecyclerView recyclerView) {
        if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            final StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    int lastVisibleItem = AdapterFavlb.this.getLastVisibleItem(staggeredGridLayoutManager.findLastVisibleItemPositions(null));
                    if (AdapterFavlb.this.loading || lastVisibleItem != AdapterFavlb.this.getItemCount() - 1 || AdapterFavlb.this.onLoadMoreListener == null) {
                        return;
                    }
                    new SharedPref(AdapterFavlb.this.context);
                    new AdsPref(AdapterFavlb.this.context);
                    AdapterFavlb.this.loaddata();
                }
            });
        }
    }

    /**
     * With several spans, the last visible position is the largest across columns, so {7, 9} gives
     * 9. Needs at least one element.
     */
    private int getLastVisibleItem(int[] lastPositions) {
        int last = lastPositions[0];
        for (int position : lastPositions) {
            if (last < position) {
                last = position;
            }
        }
        return last;
    }
}
