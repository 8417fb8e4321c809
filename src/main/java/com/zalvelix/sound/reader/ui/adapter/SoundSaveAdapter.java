/*
 * Shows saved sound measurements as a RecyclerView list and hands a tapped entry back to the
 * screen. onBindViewHolder turns one SoundEntity into a numbered row with its creation date, an
 * optional memo, the average level with its weighting unit, and the measuring time. It also sizes
 * the average column from the device language. Each holder sets its click handler once, when it is
 * created; the handler looks up the entity by the holder's current position and passes it to the
 * listener given to the constructor.
 */
package com.zalvelix.sound.reader.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvelix.sound.reader.R;
import com.zalvelix.sound.reader.SoundReaderApp;
import com.zalvelix.sound.reader.ui.activity.SoundSaveActivity.SoundSaveActivityListener;

import app.cache.SoundEntity;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.base.AbstractDateTime;

public class SoundSaveAdapter extends RecyclerView.Adapter<SoundSaveAdapter.MyViewHolder> {
    // items
    public final List<SoundEntity> items = new ArrayList<>();

    // Interface
    public interface Listener {
    }


    // Listener
    public Listener listener;

    // Constructor
    public SoundSaveAdapter(Listener _l){
        // The listener must also be a SoundSaveActivityListener, because the click handler casts
        // it to that type.
        this.listener = _l;
    }

    // Override Method for Adapter
    @Override
    public int getItemCount() { return items.size(); }
    @Override
    public SoundSaveAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recycler_save_item, parent, false); // 3rd parameter True/False
        return new MyViewHolder(view);
    }
    @Override
    public void onBindViewHolder(SoundSaveAdapter.MyViewHolder holder, int position) {
        SoundEntity item = items.get(position);

        // Numbering uses the list position, not anything stored in the entity, so position 0 shows
        // "1." and the numbers shift when items move.
        holder.mTvId.setText(String.valueOf(position+1) +".");

        AbstractDateTime createDate = new DateTime(item.createTime);
        // The pattern prints year-month-day and 24-hour time, separated by two spaces.
        holder.mTvCreateDate.setText(createDate.toString("yyyy-MM-dd  HH:mm:ss"));

        // memo
        if(TextUtils.isEmpty(item.memo)) {
            // Both branches set visibility because holders are reused: a row without a memo would
            // otherwise keep a memo shown for an earlier item. TextUtils.isEmpty treats null and
            // an empty string alike.
            holder.mMemoLayout.setVisibility(View.GONE);
        }else {
            holder.mMemoLayout.setVisibility(View.VISIBLE);
            holder.mTvMemo.setText(item.memo);
        }



        // The language comes from the app-wide context's configuration, so every row gets the same
        // weight. Any language not matched below leaves the weight untouched, keeping whatever the
        // layout or an earlier bind set.
        String language = SoundReaderApp.appContext.getResources().getConfiguration().locale.getLanguage();

        // 언어에 따라 AvgLayout Weight 설정
        // Italian(it)(2.1), Japanese(ja)(2.1), Thai(th)(2.1), Chinese(zh)(2.1),
        // Indonesian(id/in)(2.6), Spanish(es)(2.6),
        // Malay(ms)(2.2), Portuguese(pt)(2.2),
        // Vietnamese(vi)(2.7), German(de)(2.7)
        // Korean(ko)(2.1), Russian(ru)(2.5)
        if(  TextUtils.equals(language, "it") || TextUtils.equals(language, "ja") ||
                TextUtils.equals(language, "th") || TextUtils.equals(language, "zh") ){
            ((LinearLayout.LayoutParams)holder.mAvgLayout.getLayoutParams()).weight = 2.1f;
        }else if( TextUtils.equals(language, "ms") || TextUtils.equals(language, "pt")) {
            ((LinearLayout.LayoutParams)holder.mAvgLayout.getLayoutParams()).weight = 2.2f;
        }else if( TextUtils.equals(language, "ko") ){
            ((LinearLayout.LayoutParams)holder.mAvgLayout.getLayoutParams()).weight = 2.1f;
        }else if( TextUtils.equals(language, "ru") ){
            ((LinearLayout.LayoutParams)holder.mAvgLayout.getLayoutParams()).weight = 2.5f;
        }else if( TextUtils.equals(language, "es") || TextUtils.equals(language, "id") || TextUtils.equals(language, "in") ){
            ((LinearLayout.LayoutParams)holder.mAvgLayout.getLayoutParams()).weight = 2.6f;
        }else if( TextUtils.equals(language, "de") || TextUtils.equals(language, "vi") ){
            ((LinearLayout.LayoutParams)holder.mAvgLayout.getLayoutParams()).weight = 2.7f;
        }


        // A stored average of exactly "0.0" is shown as "0"; any other string, including "0.00",
        // is shown as stored.
        if(TextUtils.equals(item.aveDb, "0.0")) {
            holder.mTvAveDb.setText("0");
        }else{
            holder.mTvAveDb.setText(item.aveDb);
        }

        // Only weightMode 1 shows dB(A); every other value, including 0, shows dB(C).
        if(item.weightMode == 1){
            holder.mTvAveDbTxt.setText("dB(A)");
        }else{
            holder.mTvAveDbTxt.setText("dB(C)");
        }

        AbstractDateTime measureTime = new DateTime(item.measureTime);

        // Only the time of day is shown for measureTime, with hours in 24-hour form.
        holder.mTvMeasureTime.setText(measureTime.toString("HH:mm:ss"));
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvId) public TextView mTvId;
        @BindView(R.id.tvCreateDate) public TextView mTvCreateDate;
        @BindView(R.id.avgLayout) public LinearLayout mAvgLayout;
        @BindView(R.id.tvAveDb) public TextView mTvAveDb;
        @BindView(R.id.tvAveDbTxt) public TextView mTvAveDbTxt;
        @BindView(R.id.tvMeasureTime) public TextView mTvMeasureTime;
        @BindView(R.id.memoLayout) public LinearLayout mMemoLayout;
        @BindView(R.id.tvMemo) public TextView mTvMemo;

        public final View rowView;

        public MyViewHolder(View v) {
            super(v);

            ButterKnife.bind(this, v);
            rowView = v;

            // Clicked Item
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The index comes from the holder's current position when clicked; a holder
                    // that is not bound to a row at that moment has none, and the tap is ignored.
                    int index = getAdapterPosition();
                    if (index == RecyclerView.NO_POSITION) return;
                    // The listener is cast on each tap, so a listener of another type fails here
                    // with a ClassCastException, not at construction.
                    SoundEntity item = items.get(index);

                    ((SoundSaveActivityListener) listener).onClickItem(item);
                }

            });
        }

    }
}
