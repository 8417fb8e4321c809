/*
 * Wires a SoundSaveAdapter.MyViewHolder to its row layout. The constructor finds eight child views
 * by resource id, two layouts and six text views, and assigns each one to the holder field of the
 * same name. unbind clears them all. One binding object belongs to one holder and can be unbound
 * only once.
 */
package com.zalvelix.sound.reader.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvelix.sound.reader.R;

public class SoundSaveAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public SoundSaveAdapter.MyViewHolder target;

    public SoundSaveAdapter$MyViewHolder_ViewBinding(SoundSaveAdapter.MyViewHolder target, View source) {
        this.target = target;

        // A missing id or a view of another class makes the lookup throw, so the row layout must
        // contain all eight ids with these view types.
        target.mTvId = Utils.findRequiredViewAsType(source, R.id.tvId, "field 'mTvId'", TextView.class);
        target.mTvCreateDate = Utils.findRequiredViewAsType(source, R.id.tvCreateDate, "field 'mTvCreateDate'", TextView.class);
        target.mAvgLayout = Utils.findRequiredViewAsType(source, R.id.avgLayout, "field 'mAvgLayout'", LinearLayout.class);
        target.mTvAveDb = Utils.findRequiredViewAsType(source, R.id.tvAveDb, "field 'mTvAveDb'", TextView.class);
        target.mTvAveDbTxt = Utils.findRequiredViewAsType(source, R.id.tvAveDbTxt, "field 'mTvAveDbTxt'", TextView.class);
        target.mTvMeasureTime = Utils.findRequiredViewAsType(source, R.id.tvMeasureTime, "field 'mTvMeasureTime'", TextView.class);
        target.mMemoLayout = Utils.findRequiredViewAsType(source, R.id.memoLayout, "field 'mMemoLayout'", LinearLayout.class);
        target.mTvMemo = Utils.findRequiredViewAsType(source, R.id.tvMemo, "field 'mTvMemo'", TextView.class);
    }

    @Override
    public void unbind() {
        SoundSaveAdapter.MyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means a repeated unbind hits the null check above and throws
        // rather than nulling the fields twice.
        this.target = null;

        target.mTvId = null;
        target.mTvCreateDate = null;
        target.mAvgLayout = null;
        target.mTvAveDb = null;
        target.mTvAveDbTxt = null;
        target.mTvMeasureTime = null;
        target.mMemoLayout = null;
        target.mTvMemo = null;
    }
}
