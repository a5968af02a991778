package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.List;

/**
 * Row list of promotions. Each row shows a name and an image, and tapping the image, name or
 * button opens the item's genre value as a URI.
 */
public class promoAdapter extends RecyclerView.Adapter<promoAdapter.ViewHolder>  implements View.OnClickListener {

	public Context context;
	private String url;
	private int[] mResIds;
	private Bitmap mGyngDag_fr, bitm, dst;

	private final List<Moviea> movies;
	private final GradientDrawable gradient;




	public promoAdapter(final Context context, final List<Moviea> movies) {

		this.context = context;
		this.movies = movies;
		Log.d(String.valueOf(context), "movies: "+movies);
		gradient = null;

	}

	@Override
	public promoAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
		final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

		final View itemView = inflater.inflate(R.layout.promotionalpro, parent, false);

		return new promoAdapter.ViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(final promoAdapter.ViewHolder holder, final int position) {
		holder.movieName.setText(movies.get(position).getMovieName());


			// skipMemoryCache(true) keeps these images out of Glide's memory cache, so a rebound
			// row loads again.
			Glide.with(context)
					.load(movies.get(position)
							.getImageLink())
					.skipMemoryCache(true)
					.listener(new RequestListener<Drawable>() {
						@Override
						public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
							// Returning false lets Glide handle the failure. The progress bar
							// stays up and the image and button stay as the layout set them.
							return false;
						}

						@Override
						public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
							// Image and button appear only once the image has loaded. Returning
							// false lets Glide still put the drawable into the view.
							holder.imageView.setVisibility(View.VISIBLE);
							holder.btn1.setVisibility(View.VISIBLE);
							holder.progressBar.setVisibility(View.INVISIBLE);
							return false;
						}
					})
					.into(holder.imageView);


	}

	@Override
	public int getItemCount() {
		return movies.size();
	}

	private OnRecyclerViewItemClickListener mOnItemClickListener = null;

	//define interface
	public static interface OnRecyclerViewItemClickListener {
		void onItemClick(View view, int position);

	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they shift when items are inserted or removed.
		return position;
	}

	@Override
	public void onClick(final View view) {
		// The clicked view must carry an Integer tag, which the cast unboxes into the position.
		if (mOnItemClickListener != null) {
			//注意这里使用getTag方法获取数据
			mOnItemClickListener.onItemClick(view, (int) view.getTag());
		}
	}

	public void setOnItemClickListener() {
	}


	public void setOnItemClickListener(final promoAdapter.OnRecyclerViewItemClickListener mOnItemClickListener) {
		this.mOnItemClickListener = mOnItemClickListener;
	}

	// Provide a direct reference to each of the views within a data item
	// Used to cache the views within the item layout for fast access
	public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
		public TextView movieGenre;
		public TextView movieName;
		public ImageView imageView;
		public ProgressBar progressBar;
		public Button btn1;

		// We also create a constructor that accepts the entire item row
		// and does the view lookups to find each subview
		public ViewHolder(View itemView) {
			// Stores the itemView in a public final member variable that can be used
			// to access the context from any ViewHolder instance.
			super(itemView);
			movieName = itemView.findViewById(R.id.moviename);
			imageView = itemView.findViewById(R.id.image);
			progressBar = itemView.findViewById(R.id.progress);
			btn1 = itemView.findViewById(R.id.btn1);
			imageView.setOnClickListener(this);
			movieName.setOnClickListener(this);
			btn1.setOnClickListener(this);
		}

		@Override
		public void onClick(final View v) {
			int position = getAdapterPosition();
			// No position while the list is being updated or the row is detached: no row to open.
			if (position == RecyclerView.NO_POSITION) {
				return;
			}
			// The genre field is used as the link to open.
			url = movies.get(position).getLink();

			// ACTION_VIEW hands the URI to whatever app handles it.
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			context.startActivity(i);


		}
	}

	public class DrawableGradient extends GradientDrawable
	{
		DrawableGradient(int[] colors, int radius)
		{
			super(Orientation.TOP_BOTTOM, colors);

			try
			{

				setShape(GradientDrawable.RECTANGLE);
				setGradientType(promoAdapter.DrawableGradient.LINEAR_GRADIENT);
				setCornerRadius(radius);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}

		public promoAdapter.DrawableGradient setTransparency(int transparency)
		{
			// transparency is a percentage. 40 gives 255 - 102 = 153, 0 stays fully opaque and 100
			// is fully clear. The division truncates.
			setAlpha(255 - (((transparency * 255) / 100)));
			return this;
		}
	}

	/**
	 * Stores the ids and redraws, but the row count still comes from movies.
	 */
	public void setData(int[] resource){
		mResIds = resource;
		notifyDataSetChanged();
	}
	public WallpaperManager wallPaperImageView;
}
