/*
 * Connects AutoRecDialog's fields to the views in its layout and forwards clicks on the close,
 * confirm and stop buttons to its onBtnClick, and unbind undoes both. Each lookup is required, so
 * a layout missing any of these ids fails during binding instead of leaving a null field. The
 * three clicked views are kept here so unbind can detach their listeners; the stop button gets
 * only a click handler and no dialog field.
 */
package com.zalvelix.sound.reader.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaygoo.widget.RangeSeekBar;
import com.zalvelix.sound.reader.R;

public class AutoRecDialog_ViewBinding implements Unbinder {
  public AutoRecDialog target;

  public View closeBtnView;
  public View confirmBtnView;
  public View stopBtnView;

  public AutoRecDialog_ViewBinding(AutoRecDialog target) {
    // Searches from the dialog's decor view, so the content view must already be set, as onCreate
    // does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public AutoRecDialog_ViewBinding(final AutoRecDialog target, View source) {
    this.target = target;

    target.mTwoButton_Layout = Utils.findRequiredViewAsType(source, R.id.alert_two_button_layout, "field 'mTwoButton_Layout'", LinearLayout.class);

    View closeButton = Utils.findRequiredView(source, R.id.alert_two_button_close_btn, "field 'mTwoButton_CloseBtn' and method 'onBtnClick'");
    target.mTwoButton_CloseBtn = Utils.castView(closeButton, R.id.alert_two_button_close_btn, "field 'mTwoButton_CloseBtn'", Button.class);
    closeBtnView = closeButton;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, so a quick double tap calls onBtnClick once.
    closeButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    View confirmButton = Utils.findRequiredView(source, R.id.alert_two_button_confirm_btn, "field 'mTwoButton_ConfirmBtn' and method 'onBtnClick'");
    target.mTwoButton_ConfirmBtn = Utils.castView(confirmButton, R.id.alert_two_button_confirm_btn, "field 'mTwoButton_ConfirmBtn'", Button.class);
    confirmBtnView = confirmButton;
    confirmButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    target.mTvRecDecibel = Utils.findRequiredViewAsType(source, R.id.tvRecDecibel, "field 'mTvRecDecibel'", TextView.class);

    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'mSeekBar'", RangeSeekBar.class);

    // The description names only the method because no field in the dialog holds the stop button.
    stopBtnView = Utils.findRequiredView(source, R.id.alert_two_button_stop_btn, "method 'onBtnClick'");
    stopBtnView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AutoRecDialog target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTwoButton_CloseBtn = null;
    target.mTwoButton_ConfirmBtn = null;
    target.mTvRecDecibel = null;
    target.mSeekBar = null;

    // Removing the listeners stops the views from keeping the dialog reachable through the
    // anonymous handlers.
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    stopBtnView.setOnClickListener(null);
    stopBtnView = null;
  }
}
