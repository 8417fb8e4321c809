/*
 * Shows a two-button reward prompt from the dialog_reward_savetimer layout over a background view
 * that can be toggled. The expected order is to set type, texts and listeners, then call show.
 * onCreate then binds the views with ButterKnife and relabels the buttons only when type is 10 or
 * 11 and the text is non-empty. Each button calls its listener if one is set, otherwise it closes
 * the dialog, and background clicks are absorbed without effect. Nothing is shown once the owning
 * Activity is finishing.
 */
package com.zalvelix.sound.reader.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvelix.sound.reader.R;

public class RewardSaveTimerDialog extends Dialog {

    @BindView(R.id.alert_two_button_layout)
    public LinearLayout mTwoButton_Layout;
    @BindView(R.id.alert_two_button_close_btn)
    public Button mTwoButton_CloseBtn;
    @BindView(R.id.alert_two_button_confirm_btn)
    public Button mTwoButton_ConfirmBtn;
    @BindView(R.id.blackBg)
    public RelativeLayout mBlackBg;

    public Context context;
    public interface ButtonClickListener { void onClick(RewardSaveTimerDialog dialog, View view); }

    public int type = 0;

    public RewardSaveTimerDialog(Context context, int type){
        super(context, R.style.alert_dialog);
        // Cancelable by the back key, but touches outside the window do not close it.
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(false);

        this.context = context;
        this.type = type;
    }

    public ButtonClickListener closeListener;
    public String confirmText = "";
    public ButtonClickListener confirmListener;
    public String closeText = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_reward_savetimer);
        ButterKnife.bind(this);

        //close button
        this.closeText = closeText;
        // For type 11 with closeText "Skip", the label becomes Skip. An empty text, or any type
        // other than 10 or 11, keeps the layout's label.
        if(mTwoButton_CloseBtn != null && !TextUtils.isEmpty(closeText)) {
            if( type == 10 || type == 11)
                mTwoButton_CloseBtn.setText(closeText);
        }
        //confirm button
        this.confirmText = confirmText;
        if(mTwoButton_ConfirmBtn != null && !TextUtils.isEmpty(confirmText)){
            if( type == 10 || type == 11 )
                mTwoButton_ConfirmBtn.setText(confirmText);
        }
    }

    @Override
    public void show() {
        if(context != null){
            // The context must be an Activity for this cast to succeed.
            if(!((Activity) context).isFinishing()) {
                super.show();
            }
        }
    }

    /**
     * Needs onCreate to have run first, since mBlackBg is null until ButterKnife binds it.
     */
    public void setBlackBgVisible(boolean isVisible){
        if(isVisible)
            mBlackBg.setVisibility(View.VISIBLE);
        else mBlackBg.setVisibility(View.GONE);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @OnClick({R.id.alert_two_button_close_btn, R.id.alert_two_button_confirm_btn, R.id.blackBg})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.alert_two_button_close_btn:
                // With a listener set, closing is left to the listener. The fallback calls
                // Dialog.dismiss directly, bypassing this class's dismiss override.
                if (this.closeListener != null) { this.closeListener.onClick(RewardSaveTimerDialog.this , view); }
                else super.dismiss();
                break;
            case R.id.alert_two_button_confirm_btn:
                if (this.confirmListener != null) { this.confirmListener.onClick(RewardSaveTimerDialog.this , view); }
                else super.dismiss();
                break;
            // Matched so that a background click does nothing, while its listener still keeps
            // touches from passing through to views behind it.
            case R.id.blackBg:
                break;
        }
    }
}
