/*
 * Connects SoundSaveActivity's bound fields and its btnAllDelete click handler to views in the
 * inflated layout, and undoes all of it in unbind. Every lookup is a required one: if an id is
 * missing or its view has another type, ButterKnife throws with the quoted field description, so
 * the layout must hold each id used here.
 */
package com.zalvelix.sound.reader.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import at.markushi.ui.CircleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvelix.sound.reader.R;

public class SoundSaveActivity_ViewBinding implements Unbinder {
  public SoundSaveActivity target;
  /**
   * Kept so unbind can still reach the delete button and remove its click listener after the
   * activity's field is nulled.
   */
  public View allDeleteView;

  @UiThread
  public SoundSaveActivity_ViewBinding(SoundSaveActivity target) {
    // The one-argument form searches the whole window through its decor view, which holds the
    // layout once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SoundSaveActivity_ViewBinding(final SoundSaveActivity activity, View source) {
    this.target = activity;

    activity.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    activity.mRvSoundSave = Utils.findRequiredViewAsType(source, R.id.rvSoundSave, "field 'mRvSoundSave'", RecyclerView.class);
    activity.mEmptyContent = Utils.findRequiredViewAsType(source, R.id.emptyContent, "field 'mEmptyContent'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.btnAllDelete, "field 'mBtnAllDelete' and method 'onViewClicked'");
    activity.mBtnAllDelete = Utils.castView(view, R.id.btnAllDelete, "field 'mBtnAllDelete'", CircleButton.class);
    allDeleteView = view;
    // The debouncing listener ignores taps that arrive before it re-enables itself on the next
    // main-thread turn, so a quick double tap opens a single confirm dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    activity.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", LinearLayout.class);
    activity.mBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottomSheet, "field 'mBottomSheet'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SoundSaveActivity target = this.target;
    // A second unbind throws, because target is cleared right below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRvSoundSave = null;
    target.mEmptyContent = null;
    target.mBtnAllDelete = null;
    target.mAdView = null;
    target.mBottomSheet = null;

    allDeleteView.setOnClickListener(null);
    allDeleteView = null;
  }
}
