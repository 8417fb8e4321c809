/*
 * Wires a HistoryAdapter.MyViewHolder to its row layout. The constructor looks up six child views
 * in the row by resource id and stores each one in the matching holder field. unbind later sets
 * those fields back to null. Each binding object serves one holder and can be unbound only once.
 */
package com.zalvelix.sound.reader.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvelix.sound.reader.R;

public class HistoryAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public HistoryAdapter.MyViewHolder target;

    public HistoryAdapter$MyViewHolder_ViewBinding(HistoryAdapter.MyViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the row or the view is not of the given
        // class, and the quoted field name is used in that error message.
        target.mInfoLayout = Utils.findRequiredViewAsType(source, R.id.row_info_layout, "field 'mInfoLayout'", LinearLayout.class);
        target.mTvId = Utils.findRequiredViewAsType(source, R.id.tvId, "field 'mTvId'", TextView.class);
        target.mTvMinDb = Utils.findRequiredViewAsType(source, R.id.tvMinDb, "field 'mTvMinDb'", TextView.class);
        target.mTvAveDb = Utils.findRequiredViewAsType(source, R.id.tvAveDb, "field 'mTvAveDb'", TextView.class);
        target.mTvMaxDb = Utils.findRequiredViewAsType(source, R.id.tvMaxDb, "field 'mTvMaxDb'", TextView.class);
        target.mTvMeasureTime = Utils.findRequiredViewAsType(source, R.id.tvMeasureTime, "field 'mTvMeasureTime'", TextView.class);
    }

    @Override
    public void unbind() {
        HistoryAdapter.MyViewHolder target = this.target;
        // target is cleared before the fields, so a second unbind call finds null and throws
        // instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mInfoLayout = null;
        target.mTvId = null;
        target.mTvMinDb = null;
        target.mTvAveDb = null;
        target.mTvMaxDb = null;
        target.mTvMeasureTime = null;
    }
}
