/*
 * Shows a two-button review prompt from the dialog_review layout and hands each button's click to
 * an optional callback. Callers must set closeText, confirmText and both listeners before the
 * first show, because onCreate reads the texts only once, right after ButterKnife binds the
 * buttons. Button labels are replaced only when type is 10 or 11. show refuses to display over a
 * finishing Activity, and a button with no listener just dismisses the dialog.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvelix.sound.reader.R;

public class ReviewDialog extends Dialog {

    @BindView(R.id.alert_two_button_layout)
    public LinearLayout mTwoButton_Layout;
    @BindView(R.id.alert_two_button_close_btn)
    public Button mTwoButton_CloseBtn;
    @BindView(R.id.alert_two_button_confirm_btn)
    public Button mTwoButton_ConfirmBtn;

    public Context context;
    public interface ButtonClickListener { void onClick(ReviewDialog dialog, View view); }

    public int type = 0;

    public ReviewDialog(Context context, int type){
        super(context, R.style.alert_dialog);
        // The back key cancels the dialog, but a touch outside it does not.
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
        setContentView(R.layout.dialog_review);
        ButterKnife.bind(this);

        //close button
        this.closeText = closeText;
        // Labels change only for a non-empty text and type 10 or 11. For example, with type 0 and
        // closeText "Later", the layout's own label stays.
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
            // context is cast to Activity here, so it must be an Activity. If that Activity has
            // started finishing, the dialog is silently not shown.
            if(!((Activity) context).isFinishing()) {
                super.show();
            }
        }
    }

    @OnClick({R.id.alert_two_button_close_btn, R.id.alert_two_button_confirm_btn})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.alert_two_button_close_btn:
                // A set listener replaces the default, so the listener must dismiss the dialog
                // itself if closing is wanted.
                if (this.closeListener != null) { this.closeListener.onClick(ReviewDialog.this , view); }
                else dismiss();
                break;
            case R.id.alert_two_button_confirm_btn:
                if (this.confirmListener != null) { this.confirmListener.onClick(ReviewDialog.this , view); }
                else dismiss();
                break;
        }
    }
}
