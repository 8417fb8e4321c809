/*
 * Feeds a RecyclerView a growing list of Record rows, with one inflated item layout per holder.
 * onCreateViewHolder inflates the row and lets the holder bind its views. onBindViewHolder copies
 * one record's fields into them, and addItem appends a record and tells the view about the new
 * row.
 */
package com.zalvelix.sound.reader.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvelix.sound.reader.R;

import app.ads.model.Record;

import java.util.ArrayList;
import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.MyViewHolder> {
    // items
    public final List<Record> items = new ArrayList<>();

    // Constructor
    public HistoryAdapter(){
    }

    // Override Method for Adapter
    @Override
    public int getItemCount() { return items.size(); }
    @Override
    public HistoryAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent gives the row its layout params, while false leaves the attaching to the
        // RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recycler_history_item, parent, false); // 3rd parameter True/False
        return new MyViewHolder(view);
    }
    @Override
    public void onBindViewHolder(HistoryAdapter.MyViewHolder holder, int position) {
        Record item = items.get(position);

        // 0, 2, 4, 6... : 2로 나눈 나머지가 0이면 짝수번째 항목
        // 1, 3, 5, 7... : 2로 나눈 나머지가 1이면 홀수번째 항목
        if (item.id % 2 == 0) {
            // Shading follows the record's id, not its list position, so records with ids 4 and 6
            // are gray and id 7 is clear, even when they sit next to each other.
            holder.mInfoLayout.setBackgroundResource(R.color.gray_trans);
        }else{
            holder.mInfoLayout.setBackgroundResource(R.color.transparent);
        }

        holder.mTvId.setText(String.valueOf(item.id));
        // The record's name, tag and note fill the three middle text views, whatever their ids
        // suggest.
        holder.mTvMinDb.setText(item.name);
        holder.mTvAveDb.setText(item.tag);
        holder.mTvMaxDb.setText(item.note);
        holder.mTvMeasureTime.setText(item.data.toString("HH:mm:ss"));
    }

    public void addItem(Record item) {
        items.add(item);
        // The new record is always last, so with three records before the call the new index is 3;
        // records added straight to items skip this notification.
        int index = items.size() - 1;
        // report the change at the new index
        notifyItemRangeInserted(index, 1);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.row_info_layout) public LinearLayout mInfoLayout;

        @BindView(R.id.tvId) public TextView mTvId;
        @BindView(R.id.tvMinDb) public TextView mTvMinDb;
        @BindView(R.id.tvAveDb) public TextView mTvAveDb;
        @BindView(R.id.tvMaxDb) public TextView mTvMaxDb;
        @BindView(R.id.tvMeasureTime) public TextView mTvMeasureTime;
        public final View rowView;

        public MyViewHolder(View v) {
            super(v);

            // Fills the @BindView fields from v; this must run before any onBindViewHolder call
            // reads them.
            ButterKnife.bind(this, v);
            rowView = v;
        }

    }
}
