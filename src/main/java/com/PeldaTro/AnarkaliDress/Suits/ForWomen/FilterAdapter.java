/*
 * Binds each position to a preview bitmap and a filter entry. Element 0 of the entry is the shown
 * name. Element 1 is the config that a tap hands to FilterListener.onFilterSelected, along with
 * the position. Both lists are read by the same index, so filters must hold at least as many
 * entries as bitmaps.
 */
package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A row of previews with their names; a tap hands the entry's config to the listener.
 */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.ViewHolder> {

    private final List<Bitmap> bitmaps;
    private final FilterListener filterListener;
    private final Context context;
    private final List<String[]> filters;

    public FilterAdapter(List<Bitmap> bitmaps, FilterListener filterListener, Context context, List<String[]> filters) {
        this.bitmaps = bitmaps;
        this.filterListener = filterListener;
        this.context = context;
        this.filters = filters;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the layout's params resolve.
        View view = LayoutInflater.from(context).inflate(R.layout.item_filter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.image.setImageBitmap(bitmaps.get(position));
        holder.name.setText(filters.get(position)[0]);
    }

    @Override
    public int getItemCount() {
        // Only bitmaps sets the count. A shorter filters list throws at bind time, and extra
        // filter entries are never shown.
        return bitmaps.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.round_image_view_filter_item);
            name = itemView.findViewById(R.id.text_view_filter_name);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time rather than captured at bind time, so a
                    // recycled holder reports the row it currently shows.
                    int position = getAdapterPosition();
                    filterListener.onFilterSelected(position, filters.get(position)[1]);
                }
            });
        }
    }
}
