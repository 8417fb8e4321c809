/*
 * Butter Knife view binding for the main meter screen, wiring the same seven ids as the activity's
 * @OnClick list. The constructor looks up each required view, casts the three views the activity
 * keeps as buttons or images, and puts a debounced listener forwarding to onViewClicked on every
 * clickable one. It then assigns the eight display views. unbind reverses all of this once and
 * then refuses to run again.
 */
package com.zalvelix.sound.reader.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvelix.sound.reader.R;

/**
 * Binds the main screen's views and routes its button taps to onViewClicked.
 */
public class SoundReaderActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value means the bindings are already cleared.
   */
  public SoundReaderActivity target;
  /**
   * Holds the seven click sources, including Reset, Save, Setting and Level, which the activity
   * has no field for, so their listeners can be detached later.
   */
  public View autoRecordView;
  public View pauseView;
  public View resetView;
  public View recordView;
  public View saveView;
  public View settingView;
  public View decibelLevelView;

  public SoundReaderActivity_ViewBinding(SoundReaderActivity target) {
    // Binds against the decor view, so every id must be in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is absent from source or the view is of the wrong class. The
   * string passed in names the field and method for that error.
   */
  public SoundReaderActivity_ViewBinding(final SoundReaderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnDecibelAutoRecord, "field 'mBtnDecibelAutoRecord' and method 'onViewClicked'");
    target.mBtnDecibelAutoRecord = Utils.castView(view, R.id.btnDecibelAutoRecord, "field 'mBtnDecibelAutoRecord'", ImageView.class);
    autoRecordView = view;
    // All seven listeners call the same onViewClicked, which tells the buttons apart by view id.
    // The anonymous listener captures target until unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPause, "field 'mBtnPause' and method 'onViewClicked'");
    target.mBtnPause = Utils.castView(view, R.id.btnPause, "field 'mBtnPause'", Button.class);
    pauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Reset, Save, Setting and Level are only click sources and get no activity field.
    view = Utils.findRequiredView(source, R.id.btnReset, "method 'onViewClicked'");
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRecord, "field 'mBtnRecord' and method 'onViewClicked'");
    target.mBtnRecord = Utils.castView(view, R.id.btnRecord, "field 'mBtnRecord'", Button.class);
    recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'onViewClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSetting, "method 'onViewClicked'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDecibelLevel, "method 'onViewClicked'");
    decibelLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The display views carry no click handler, so each is found and cast in one step.
    target.mTvCurrentDb = Utils.findRequiredViewAsType(source, R.id.tvCurrentDb, "field 'mTvCurrentDb'", TextView.class);
    target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tvUnit, "field 'mTvUnit'", TextView.class);
    target.mTvDecibelInfo = Utils.findRequiredViewAsType(source, R.id.tvDecibelInfo, "field 'mTvDecibelInfo'", TextView.class);
    target.mTvMinDb = Utils.findRequiredViewAsType(source, R.id.tvMinDb, "field 'mTvMinDb'", TextView.class);
    target.mTvAveDb = Utils.findRequiredViewAsType(source, R.id.tvAveDb, "field 'mTvAveDb'", TextView.class);
    target.mTvMaxDb = Utils.findRequiredViewAsType(source, R.id.tvMaxDb, "field 'mTvMaxDb'", TextView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChart.class);
    target.mRvHistory = Utils.findRequiredViewAsType(source, R.id.rvHistory, "field 'mRvHistory'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SoundReaderActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the activity fields are nulled.
    this.target = null;

    // Nulls all eleven activity fields set in the constructor: eight display views plus the
    // auto-record image, pause and record buttons.
    target.mTvCurrentDb = null;
    target.mTvUnit = null;
    target.mTvDecibelInfo = null;
    target.mTvMinDb = null;
    target.mTvAveDb = null;
    target.mTvMaxDb = null;
    target.chart = null;
    target.mRvHistory = null;
    target.mBtnDecibelAutoRecord = null;
    target.mBtnPause = null;
    target.mBtnRecord = null;

    // Listeners are removed so the views stop referring to the activity through the captured
    // target.
    autoRecordView.setOnClickListener(null);
    autoRecordView = null;
    pauseView.setOnClickListener(null);
    pauseView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    recordView.setOnClickListener(null);
    recordView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    decibelLevelView.setOnClickListener(null);
    decibelLevelView = null;
  }
}
