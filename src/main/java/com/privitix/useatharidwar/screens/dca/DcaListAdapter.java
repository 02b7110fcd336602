/*
 * Lists entries by module name in a RecyclerView and filters them by a case-insensitive substring
 * match on that name. updateList points both the full and the visible list at the same given list;
 * item count, binding and clicks all read the visible list. The filter builds its result off the
 * main thread and swaps the visible list in publishResults before redrawing. Click callbacks pass
 * an index into the visible list, so callers resolve the item through getFilterList.
 */
package com.privitix.useatharidwar.screens.dca;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.interfaces.IClickListener;
import com.privitix.useatharidwar.model.Dca_Category_List;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public class DcaListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    private Context context;

    private IClickListener iClickListener;

    private ArrayList<Dca_Category_List> mList = new ArrayList<>();
    private ArrayList<Dca_Category_List> mFilteredList = new ArrayList<>();

    public DcaListAdapter(Context context, IClickListener iClickListener) {
        this.context = context;
        this.iClickListener = iClickListener;
    }

    /**
     * Both fields end up referencing the list passed in, and nothing is redrawn here; the caller
     * must notify the adapter for the new data to show.
     */
    public void updateList(ArrayList<Dca_Category_List> mList) {
        this.mList = mList;
        this.mFilteredList = mList;
    }

    public ArrayList<Dca_Category_List> getFilterList() {
        return mFilteredList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dca_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder mHolder = (ViewHolder) holder;
        mHolder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mFilteredList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering( CharSequence constraint ) {
                // An empty query restores the full list; for example "fire" keeps an entry named
                // "Fire Safety" but drops "Electrical".
                String charString = constraint.toString();
                ArrayList < Dca_Category_List > result;
                if( charString.isEmpty() ) {
                    // Only a local result is built here on the filter's worker thread; mFilteredList
                    // is assigned in publishResults, right before notifyDataSetChanged runs.
                    result = mList;
                } else {
                    ArrayList < Dca_Category_List > filteredList = new ArrayList < > ();
                    for( Dca_Category_List mModel : mList ) {
                        if( mModel.getModuleName().toLowerCase().contains( charString.toLowerCase() ) ) {
                            filteredList.add( mModel );
                        }
                    }
                    result = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults( CharSequence charSequence, FilterResults filterResults ) {
                mFilteredList = ( ArrayList < Dca_Category_List > ) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvCheckListItem;

        ViewHolder(View itemView) {
            super(itemView);
            tvCheckListItem = itemView.findViewById(R.id.tvCheckListItem);
        }

        /**
         * The position captured here indexes mFilteredList at bind time, so after a new filter the
         * caller must look it up in getFilterList, not in the full list.
         */
        void bindData(int position) {
            tvCheckListItem.setText(mFilteredList.get(position).getModuleName());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iClickListener.onItemClick(position);
                }
            });
        }
    }
}
