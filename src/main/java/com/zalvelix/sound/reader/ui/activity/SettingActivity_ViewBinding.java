/*
 * Butter Knife view binding for the settings screen. The constructor finds each required view in
 * the source tree, casts it, and stores it in the activity's fields. Clickable views get a
 * debounced listener that forwards to target.onViewClicked. The seven clickable views are also
 * kept here so that unbind can detach their listeners. unbind clears all eleven activity fields
 * and may run once: it sets target to null, so a second call throws.
 */
package com.zalvelix.sound.reader.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvelix.sound.reader.R;

/**
 * Binds the settings screen's views and routes its taps to onViewClicked.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses a null value here to detect a second
   * call.
   */
  public SettingActivity target;
  /**
   * The clickable views are held here only so unbind can remove their listeners. This includes the
   * layout rows, which the activity does not keep.
   */
  public View rotationToggleView;
  public View decibelInfoToggleView;
  public View noticeToggleView;
  public View dBALayoutView;
  public View dBCLayoutView;
  public View saveTimerLayoutView;
  public View themeLayoutView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Binds against the decor view, so every id must be in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups are required: Butter Knife throws if an id is missing from source or the view is not
   * of the named class. The description string is what appears in that error.
   */
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnRotationToggle, "field 'mBtnRotationToggle' and method 'onViewClicked'");
    target.mBtnRotationToggle = Utils.castView(view, R.id.btnRotationToggle, "field 'mBtnRotationToggle'", ToggleButton.class);
    rotationToggleView = view;
    // The listener captures target, so the view references the activity until unbind clears it.
    // Debouncing drops a repeat tap that comes before the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDecibelInfoToggle, "field 'mBtnDecibelInfoToggle' and method 'onViewClicked'");
    target.mBtnDecibelInfoToggle = Utils.castView(view, R.id.btnDecibelInfoToggle, "field 'mBtnDecibelInfoToggle'", ToggleButton.class);
    decibelInfoToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNoticeToggle, "field 'mBtnNoticeToggle' and method 'onViewClicked'");
    target.mBtnNoticeToggle = Utils.castView(view, R.id.btnNoticeToggle, "field 'mBtnNoticeToggle'", ToggleButton.class);
    noticeToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The dB(A) and dB(C) rows, the save timer row and the theme row are only click sources. They
    // get a listener but no activity field.
    view = Utils.findRequiredView(source, R.id.btndBALayout, "method 'onViewClicked'");
    dBALayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btndBCLayout, "method 'onViewClicked'");
    dBCLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.saveTimerLayout, "method 'onViewClicked'");
    saveTimerLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.themeLayout, "method 'onViewClicked'");
    themeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call and stored only on the
    // activity.
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", LinearLayout.class);
    target.mBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottomSheet, "field 'mBottomSheet'", LinearLayout.class);
    target.mRadioBtndBA = Utils.findRequiredViewAsType(source, R.id.radioBtndBA, "field 'mRadioBtndBA'", RadioButton.class);
    target.mRadioBtndBC = Utils.findRequiredViewAsType(source, R.id.radioBtndBC, "field 'mRadioBtndBC'", RadioButton.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.mSettingVersionTxt = Utils.findRequiredViewAsType(source, R.id.setting_version_txt, "field 'mSettingVersionTxt'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvSaveTimerDsc = Utils.findRequiredViewAsType(source, R.id.tvSaveTimerDsc, "field 'mTvSaveTimerDsc'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Calling unbind a second time is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so the binding counts as released even if a later step fails.
    this.target = null;

    // Every field the constructor assigned on the activity is cleared here: three toggles and
    // eight plain views.
    target.mAdView = null;
    target.mBottomSheet = null;
    target.mBtnDecibelInfoToggle = null;
    target.mBtnNoticeToggle = null;
    target.mBtnRotationToggle = null;
    target.mRadioBtndBA = null;
    target.mRadioBtndBC = null;
    target.mScrollView = null;
    target.mSettingVersionTxt = null;
    target.mToolbar = null;
    target.mTvSaveTimerDsc = null;

    // Each listener is detached before the held view is dropped, so the views no longer reach the
    // activity through the captured target.
    rotationToggleView.setOnClickListener(null);
    rotationToggleView = null;
    decibelInfoToggleView.setOnClickListener(null);
    decibelInfoToggleView = null;
    noticeToggleView.setOnClickListener(null);
    noticeToggleView = null;
    dBALayoutView.setOnClickListener(null);
    dBALayoutView = null;
    dBCLayoutView.setOnClickListener(null);
    dBCLayoutView = null;
    saveTimerLayoutView.setOnClickListener(null);
    saveTimerLayoutView = null;
    themeLayoutView.setOnClickListener(null);
    themeLayoutView = null;
  }
}
