/*
 * Binds a list of CategoryItemModel titles and descriptions to RecyclerView rows and can switch
 * between list and grid layouts. The layout mode is the single isListView flag: getItemViewType
 * reports it per row, and onCreateViewHolder inflates either category_adapter_item_list or
 * category_adapter_item_grid to match. Each holder sets up its own click listener, which reports
 * the row's position and the color field to the Callback supplied at construction.
 */
package com.lorvonor.spiritual_projection.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvonor.spiritual_projection.R;
import com.lorvonor.spiritual_projection.utils.CategoryItemModel;

import java.util.List;

public class CategoryItemAdapter extends RecyclerView.Adapter<CategoryItemAdapter.MyViewHolder> {

    int color;
    private List<CategoryItemModel> catList;
    private Callback mCallback;

    boolean isListView = true;
    private final static int LIST_ITEM = 0;
    private final static int GRID_ITEM = 1;

    public CategoryItemAdapter(List<CategoryItemModel> catList, Callback callback) {
        this.catList = catList;
        this.mCallback = callback;
    }

    /**
     * Replaces the list reference outright and calls notifyDataSetChanged, so every visible row
     * rebinds whether or not its item changed.
     */
    public void updateList(List<CategoryItemModel> catList) {
        this.catList = catList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        CategoryItemModel category = catList.get(position);
        holder.mtitle.setText(category.getCategoryTitle());
        holder.mDescription.setText(category.getCategoryDesc());
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == LIST_ITEM)
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.category_adapter_item_list, null);
        else
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.category_adapter_item_grid, null);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // The position is ignored: all rows share one view type, taken from the current mode.
        if (isListView) return LIST_ITEM;
        else return GRID_ITEM;
    }

    @Override
    public int getItemCount() {
        // A null list from the constructor or from updateList makes this throw, because size is
        // called directly.
        return catList.size();
    }

    public interface Callback {
        void onItemClick(int position, int color);
    }

    /**
     * Does not notify the adapter. Holders created before the flip keep their old layout until the
     * adapter rebinds.
     */
    public boolean toggleItemViewType() {
        isListView = !isListView;
        return isListView;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mtitle, mDescription;

        public MyViewHolder(View view) {
            super(view);
            mtitle = view.findViewById(R.id.cat_item_title);
            mDescription = view.findViewById(R.id.cat_item_description);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the live adapter position, so a click still reports the right index
                    // after rows above it are inserted or removed.
                    mCallback.onItemClick(getAdapterPosition(), color);
                }
            });
        }
    }
}
