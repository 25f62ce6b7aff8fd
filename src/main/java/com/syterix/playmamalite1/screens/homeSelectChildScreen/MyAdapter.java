package com.syterix.playmamalite1.screens.homeSelectChildScreen;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.syterix.playmamalite1.R;
import com.syterix.playmamalite1.data.db.datas.Place;

/**
 * RecyclerView adapter that shows one image per Place. A tap reports the Place bound to that row.
 */
public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
    private Place[] mDataset;
    private final ViewHolder.IMyViewHolderClicks mListener;

    // Provide a suitable constructor (depends on the kind of dataset)
    public MyAdapter(Place[] myDataset, ViewHolder.IMyViewHolderClicks listener) {
        mDataset = myDataset;
        mListener = listener;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public MyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bhm_home_place_item, parent, false);

        // The item layout's root has to be an ImageView, because the inflated view is cast to it
        // directly.
        return new ViewHolder((ImageView) v, mListener);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        holder.mView.setImageResource(mDataset[position].image);
        // The holder keeps the bound Place, so a click reports the item the recycled view shows
        // now.
        holder.mPlace = mDataset[position];
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return mDataset.length;
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public static class ViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener
    {
        public ImageView mView;
        private final IMyViewHolderClicks mListener;
        public Place mPlace;

        public ViewHolder(ImageView v, IMyViewHolderClicks listener) {
            super(v);
            mListener = listener;
            mView = v;
            mView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener may be null. Clicks are then ignored.
            if (mListener != null) {
                mListener.onClick(mPlace);
            }
        }

        public interface IMyViewHolderClicks {
             void onClick(Place place);
        }
    }
}
