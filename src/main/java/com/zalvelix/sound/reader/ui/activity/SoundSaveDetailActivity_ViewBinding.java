/*
 * Binds an activity's views to its fields and routes clicks on three buttons to one handler, using
 * the ButterKnife helpers. The constructor looks each id up under a root view, stores the views on
 * the activity and attaches debounced click listeners. unbind reverses this: it nulls every field
 * and detaches every listener, and it may run only once per binding.
 */
package com.zalvelix.sound.reader.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.zalvelix.sound.reader.R;

public class SoundSaveDetailActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: unbind sets it to null, and a null value means the bindings were
   * already cleared.
   */
  public SoundSaveDetailActivity target;

  /**
   * The clickable views are kept here so that unbind can detach their listeners after the
   * activity's own fields are cleared.
   */
  public View btnDelete;

  public View btnShare;

  public View btnMemo;

  public SoundSaveDetailActivity_ViewBinding(SoundSaveDetailActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set, or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public SoundSaveDetailActivity_ViewBinding(final SoundSaveDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws IllegalStateException, and the quoted field
    // name is used in that message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.mExoPlayerView = Utils.findRequiredViewAsType(source, R.id.exoPlayerView, "field 'mExoPlayerView'", PlayerView.class);
    target.mEmptyFile = Utils.findRequiredViewAsType(source, R.id.emptyFile, "field 'mEmptyFile'", TextView.class);
    target.mTvCreateDate = Utils.findRequiredViewAsType(source, R.id.tvCreateDate, "field 'mTvCreateDate'", TextView.class);
    target.mTvFileSize = Utils.findRequiredViewAsType(source, R.id.tvFileSize, "field 'mTvFileSize'", TextView.class);
    target.mTvMinDb = Utils.findRequiredViewAsType(source, R.id.tvMinDb, "field 'mTvMinDb'", TextView.class);
    target.mTvMinDbTxt = Utils.findRequiredViewAsType(source, R.id.tvMinDbTxt, "field 'mTvMinDbTxt'", TextView.class);
    target.mTvAveDb = Utils.findRequiredViewAsType(source, R.id.tvAveDb, "field 'mTvAveDb'", TextView.class);
    target.mTvAveDbTxt = Utils.findRequiredViewAsType(source, R.id.tvAveDbTxt, "field 'mTvAveDbTxt'", TextView.class);
    target.mTvMaxDb = Utils.findRequiredViewAsType(source, R.id.tvMaxDb, "field 'mTvMaxDb'", TextView.class);
    target.mTvMaxDbTxt = Utils.findRequiredViewAsType(source, R.id.tvMaxDbTxt, "field 'mTvMaxDbTxt'", TextView.class);
    target.mTvMeasureTime = Utils.findRequiredViewAsType(source, R.id.tvMeasureTime, "field 'mTvMeasureTime'", TextView.class);
    target.mTvMemo = Utils.findRequiredViewAsType(source, R.id.tvMemo, "field 'mTvMemo'", TextView.class);
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", LinearLayout.class);
    target.mBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottomSheet, "field 'mBottomSheet'", LinearLayout.class);
    // These buttons are not stored on the activity; the description names the handler so a missing
    // view is reported against it.
    view = Utils.findRequiredView(source, R.id.btnDelete, "method 'onViewClicked'");
    btnDelete = view;
    // The debouncing listener drops a further click that arrives before its posted re-enable runs,
    // so quick double taps reach the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three buttons share this handler, which must tell them apart by the clicked view.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnShare, "method 'onViewClicked'");
    btnShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMemo, "method 'onViewClicked'");
    btnMemo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SoundSaveDetailActivity target = this.target;
    // A second unbind fails loudly instead of acting on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mScrollView = null;
    target.mExoPlayerView = null;
    target.mEmptyFile = null;
    target.mTvCreateDate = null;
    target.mTvFileSize = null;
    target.mTvMinDb = null;
    target.mTvMinDbTxt = null;
    target.mTvAveDb = null;
    target.mTvAveDbTxt = null;
    target.mTvMaxDb = null;
    target.mTvMaxDbTxt = null;
    target.mTvMeasureTime = null;
    target.mTvMemo = null;
    target.mAdView = null;
    target.mBottomSheet = null;

    // Detaching the listeners drops the anonymous classes' captured reference to the activity.
    btnDelete.setOnClickListener(null);
    btnDelete = null;
    btnShare.setOnClickListener(null);
    btnShare = null;
    btnMemo.setOnClickListener(null);
    btnMemo = null;
  }
}
