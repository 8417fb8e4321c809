/*
 * Connects a DecibelLevelDialog's view fields to the views of its layout and routes close-button
 * clicks to the dialog's onBtnClick, using ButterKnife's binding helpers. The constructor looks up
 * each view by id under a root view, checks its type and stores it on the dialog. It also attaches
 * a debouncing click listener to the close button. unbind reverses this once: it nulls every field
 * the constructor set and detaches the listener, and a second call throws. The dialog's content
 * must be set before construction, because every lookup is required and fails if its id is absent.
 */
package com.zalvelix.sound.reader.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvelix.sound.reader.R;

public class DecibelLevelDialog_ViewBinding implements Unbinder {
  /**
   * The dialog whose fields get filled. unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  public DecibelLevelDialog target;

  /**
   * The close button is kept here so unbind can remove the listener, which holds a reference to
   * the dialog.
   */
  public View viewCloseBtn;

  public DecibelLevelDialog_ViewBinding(DecibelLevelDialog target) {
    // Searches from the decor view of the dialog's window, so every bound id must be somewhere in
    // that window's hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public DecibelLevelDialog_ViewBinding(final DecibelLevelDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // missing or the view has another type. A layout change therefore fails here rather than later
    // as a null field.
    target.mTwoButton_Layout = Utils.findRequiredViewAsType(source, R.id.alert_two_button_layout, "field 'mTwoButton_Layout'", LinearLayout.class);
    // The close button is looked up once and serves both the field and the click binding. The
    // description names both uses, so an error for a missing id reports each of them.
    view = Utils.findRequiredView(source, R.id.alert_two_button_close_btn, "field 'mTwoButton_CloseBtn' and method 'onBtnClick'");
    target.mTwoButton_CloseBtn = Utils.castView(view, R.id.alert_two_button_close_btn, "field 'mTwoButton_CloseBtn'", Button.class);
    viewCloseBtn = view;
    // The debouncing wrapper drops rapid repeat clicks before doClick forwards the view to
    // onBtnClick, which picks its action by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    // Twelve rows follow, suffixed 120 down to 10 in steps of 10. Each row binds an arrow
    // ImageView, a title TextView and an info TextView, which makes 36 views in all.
    target.mIvArrow120 = Utils.findRequiredViewAsType(source, R.id.ivArrow120, "field 'mIvArrow120'", ImageView.class);
    target.mTvTitle120 = Utils.findRequiredViewAsType(source, R.id.tvTitle120, "field 'mTvTitle120'", TextView.class);
    target.mTvInfo120 = Utils.findRequiredViewAsType(source, R.id.tvInfo120, "field 'mTvInfo120'", TextView.class);
    target.mIvArrow110 = Utils.findRequiredViewAsType(source, R.id.ivArrow110, "field 'mIvArrow110'", ImageView.class);
    target.mTvTitle110 = Utils.findRequiredViewAsType(source, R.id.tvTitle110, "field 'mTvTitle110'", TextView.class);
    target.mTvInfo110 = Utils.findRequiredViewAsType(source, R.id.tvInfo110, "field 'mTvInfo110'", TextView.class);
    target.mIvArrow100 = Utils.findRequiredViewAsType(source, R.id.ivArrow100, "field 'mIvArrow100'", ImageView.class);
    target.mTvTitle100 = Utils.findRequiredViewAsType(source, R.id.tvTitle100, "field 'mTvTitle100'", TextView.class);
    target.mTvInfo100 = Utils.findRequiredViewAsType(source, R.id.tvInfo100, "field 'mTvInfo100'", TextView.class);
    target.mIvArrow90 = Utils.findRequiredViewAsType(source, R.id.ivArrow90, "field 'mIvArrow90'", ImageView.class);
    target.mTvTitle90 = Utils.findRequiredViewAsType(source, R.id.tvTitle90, "field 'mTvTitle90'", TextView.class);
    target.mTvInfo90 = Utils.findRequiredViewAsType(source, R.id.tvInfo90, "field 'mTvInfo90'", TextView.class);
    target.mIvArrow80 = Utils.findRequiredViewAsType(source, R.id.ivArrow80, "field 'mIvArrow80'", ImageView.class);
    target.mTvTitle80 = Utils.findRequiredViewAsType(source, R.id.tvTitle80, "field 'mTvTitle80'", TextView.class);
    target.mTvInfo80 = Utils.findRequiredViewAsType(source, R.id.tvInfo80, "field 'mTvInfo80'", TextView.class);
    target.mIvArrow70 = Utils.findRequiredViewAsType(source, R.id.ivArrow70, "field 'mIvArrow70'", ImageView.class);
    target.mTvTitle70 = Utils.findRequiredViewAsType(source, R.id.tvTitle70, "field 'mTvTitle70'", TextView.class);
    target.mTvInfo70 = Utils.findRequiredViewAsType(source, R.id.tvInfo70, "field 'mTvInfo70'", TextView.class);
    target.mIvArrow60 = Utils.findRequiredViewAsType(source, R.id.ivArrow60, "field 'mIvArrow60'", ImageView.class);
    target.mTvTitle60 = Utils.findRequiredViewAsType(source, R.id.tvTitle60, "field 'mTvTitle60'", TextView.class);
    target.mTvInfo60 = Utils.findRequiredViewAsType(source, R.id.tvInfo60, "field 'mTvInfo60'", TextView.class);
    target.mIvArrow50 = Utils.findRequiredViewAsType(source, R.id.ivArrow50, "field 'mIvArrow50'", ImageView.class);
    target.mTvTitle50 = Utils.findRequiredViewAsType(source, R.id.tvTitle50, "field 'mTvTitle50'", TextView.class);
    target.mTvInfo50 = Utils.findRequiredViewAsType(source, R.id.tvInfo50, "field 'mTvInfo50'", TextView.class);
    target.mIvArrow40 = Utils.findRequiredViewAsType(source, R.id.ivArrow40, "field 'mIvArrow40'", ImageView.class);
    target.mTvTitle40 = Utils.findRequiredViewAsType(source, R.id.tvTitle40, "field 'mTvTitle40'", TextView.class);
    target.mTvInfo40 = Utils.findRequiredViewAsType(source, R.id.tvInfo40, "field 'mTvInfo40'", TextView.class);
    target.mIvArrow30 = Utils.findRequiredViewAsType(source, R.id.ivArrow30, "field 'mIvArrow30'", ImageView.class);
    target.mTvTitle30 = Utils.findRequiredViewAsType(source, R.id.tvTitle30, "field 'mTvTitle30'", TextView.class);
    target.mTvInfo30 = Utils.findRequiredViewAsType(source, R.id.tvInfo30, "field 'mTvInfo30'", TextView.class);
    target.mIvArrow20 = Utils.findRequiredViewAsType(source, R.id.ivArrow20, "field 'mIvArrow20'", ImageView.class);
    target.mTvTitle20 = Utils.findRequiredViewAsType(source, R.id.tvTitle20, "field 'mTvTitle20'", TextView.class);
    target.mTvInfo20 = Utils.findRequiredViewAsType(source, R.id.tvInfo20, "field 'mTvInfo20'", TextView.class);
    target.mIvArrow10 = Utils.findRequiredViewAsType(source, R.id.ivArrow10, "field 'mIvArrow10'", ImageView.class);
    target.mTvTitle10 = Utils.findRequiredViewAsType(source, R.id.tvTitle10, "field 'mTvTitle10'", TextView.class);
    target.mTvInfo10 = Utils.findRequiredViewAsType(source, R.id.tvInfo10, "field 'mTvInfo10'", TextView.class);
  }

  @Override
  public void unbind() {
    DecibelLevelDialog target = this.target;
    // Clearing target first makes any later unbind throw here instead of nulling the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the dialog drop its view references once it is unbound. All 38 view
    // fields set in the constructor are cleared: the layout, the close button and the 36 row
    // views.
    target.mTwoButton_Layout = null;
    target.mTwoButton_CloseBtn = null;
    target.mIvArrow120 = null;
    target.mTvTitle120 = null;
    target.mTvInfo120 = null;
    target.mIvArrow110 = null;
    target.mTvTitle110 = null;
    target.mTvInfo110 = null;
    target.mIvArrow100 = null;
    target.mTvTitle100 = null;
    target.mTvInfo100 = null;
    target.mIvArrow90 = null;
    target.mTvTitle90 = null;
    target.mTvInfo90 = null;
    target.mIvArrow80 = null;
    target.mTvTitle80 = null;
    target.mTvInfo80 = null;
    target.mIvArrow70 = null;
    target.mTvTitle70 = null;
    target.mTvInfo70 = null;
    target.mIvArrow60 = null;
    target.mTvTitle60 = null;
    target.mTvInfo60 = null;
    target.mIvArrow50 = null;
    target.mTvTitle50 = null;
    target.mTvInfo50 = null;
    target.mIvArrow40 = null;
    target.mTvTitle40 = null;
    target.mTvInfo40 = null;
    target.mIvArrow30 = null;
    target.mTvTitle30 = null;
    target.mTvInfo30 = null;
    target.mIvArrow20 = null;
    target.mTvTitle20 = null;
    target.mTvInfo20 = null;
    target.mIvArrow10 = null;
    target.mTvTitle10 = null;
    target.mTvInfo10 = null;

    // The anonymous listener captures target. Detaching it stops the close button from keeping the
    // dialog reachable or calling onBtnClick after unbind.
    viewCloseBtn.setOnClickListener(null);
    viewCloseBtn = null;
  }
}
