/*
 * Shows one saved measurement, picked by the bundle_sound_id extra that SoundSaveActivity sets,
 * and lets the user delete it, share its figures and recording, or edit its memo. onCreate reads
 * the id, loads a banner into a bottom sheet using the same collapse-then-delayed-expand handler
 * as the list screen, sets up toolbar and sheet, then observes viewModel.docsEntity(soundId)
 * through DetailObserver. The button handlers read the sound and file fields, so those must be set
 * before a button is used; onPause and onDestroy pause the banner and deal with the player.
 */
package com.zalvelix.sound.reader.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import app.ads.BannerAds;
import app.cache.SoundEntity;
import app.cache.SoundViewModel;
import app.settings.Analytics;
import app.ui.callback.DetailBackListener;
import com.app.sound.reader.ui.callback.DetailObserver;
import app.settings.AdLoadedListener;
import app.settings.Utils;
import com.crashlytics.android.answers.ContentViewEvent;
import com.crashlytics.android.answers.CustomEvent;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zalvelix.sound.reader.R;

import e.f.b.b.p;
import e.f.b.b.y;

import java.io.File;
import java.util.Random;

public class SoundSaveDetailActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)                                             public Toolbar mToolbar;
    @BindView(R.id.emptyFile)                                           public TextView mEmptyFile;

    /**
     * Stays -1 when the intent carries no extras at all.
     */
    public int soundId = -1;
    /**
     * Passed to viewModel.delete, used to build the share text, and rewritten with a new memo by
     * the memo dialog.
     */
    public SoundEntity sound;

    /**
     * Recording on disk; delete and share both check it for null and existence, so a missing file
     * only skips the file step.
     */
    public File file;

    @BindView(R.id.tvMeasureTime)                                  public TextView mTvMeasureTime;
    @BindView(R.id.tvMinDb)                                        public TextView mTvMinDb;
    @BindView(R.id.tvMinDbTxt)                                     public TextView mTvMinDbTxt;
    @BindView(R.id.tvMaxDb)                                        public TextView mTvMaxDb;
    @BindView(R.id.tvMaxDbTxt)                                     public TextView mTvMaxDbTxt;
    @BindView(R.id.tvAveDb)                                        public TextView mTvAveDb;
    @BindView(R.id.tvAveDbTxt)                                     public TextView mTvAveDbTxt;
    @BindView(R.id.tvMemo)                                         public TextView mTvMemo;

        // AD
    @BindView(R.id.adView)                                         public LinearLayout mAdView;

    // EXOPLAYER
    @BindView(R.id.exoPlayerView)                                   public PlayerView mExoPlayerView;
    /**
     * onPause and onDestroy both check this for null before use, and onDestroy clears it.
     */
    public y player;

    @BindView(R.id.tvCreateDate)                                   public TextView mTvCreateDate;
    @BindView(R.id.tvFileSize)                                   public TextView mTvFileSize;

    public BottomSheetBehavior bottomSheetBehavior;
    @BindView(R.id.bottomSheet)                          public LinearLayout mBottomSheet;

    // we need this to address the scroll view adjustments when ever AD view as come to be visible
    // out or invisible in the bottom sheet
    @BindView(R.id.scrollView)                          public ScrollView mScrollView;

    // we relate this handler to the bottomSheet's state (expanded/collapsed)
    // when collapsed we send a msg with delay, so the state has to be expanded
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what 1 is handled: the banner callbacks post it after 1000 ms, and onDestroy
            // removes it.
            if (msg.what == 1)
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    };

    public SoundViewModel viewModel;
    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_soundsave_detail);
        ButterKnife.bind(this);

        this.context = this;

        Bundle bundle = getIntent().getExtras();
        // getExtras is null when no extras were set, leaving soundId at -1; if extras exist
        // without the key, getInt returns 0.
        if(bundle != null){

            // 선택한 파일 아이디
            soundId = bundle.getInt("bundle_sound_id");
        }

        //▼*************************************************** BANNER ********************************************************

        // SET BANNER AND ADJUST MARGIN BY MYSELF

        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) mScrollView.getLayoutParams();
        // The scroll view's bottom margin is the banner height in pixels, so the details can
        // scroll fully clear of the banner area.
        p.setMargins(0, 0, 0, Utils.dpToPx(BannerAds.bannerSize().getHeight()));
        mScrollView.setLayoutParams(p);

        // Same draw as the list screen: rand is 1 to 3, so loadDetailAdmob runs in two of three
        // branches, and the third uses loadDetailAdFit only when the device language is 'ko'.
        int rand = (int) (new Random().nextInt(3) + 1);

        switch (rand)
        {
            case 1:
                // Each callback below collapses an expanded sheet, then posts what 1 so handler
                // expands it again a second later.
                BannerAds.loadDetailAdmob(context, mAdView, new AdLoadedListener() {
                    @Override
                    public void onAdLoaded() {
                        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED)
                            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

                        // Activity 실행 후 1초 뒤 확장
                        handler.sendEmptyMessageDelayed(1, 1000);
                    }
                });
                break;

            case 2:
                BannerAds.loadDetailAdmob(context, mAdView, new AdLoadedListener() {
                    @Override
                    public void onAdLoaded() {
                        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED)
                            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

                        // Activity 실행 후 1초 뒤 확장
                        handler.sendEmptyMessageDelayed(1, 1000);
                    }
                });
                break;

            case 3:
                // get the device default language
                String lang = context.getResources().getConfiguration().locale.getLanguage();

                if (TextUtils.equals(lang, "ko"))
                {
                    BannerAds.loadDetailAdFit(context, mAdView, new AdLoadedListener() {
                        @Override
                        public void onAdLoaded() {
                            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED)
                                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

                            // Activity 실행 후 1초 뒤 확장
                            handler.sendEmptyMessageDelayed(1, 1000);
                        }
                    });
                }
                else {

                    BannerAds.loadDetailAdmob(context, mAdView, new AdLoadedListener() {
                        @Override
                        public void onAdLoaded() {
                            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED)
                                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

                            // Activity 실행 후 1초 뒤 확장
                            handler.sendEmptyMessageDelayed(1, 1000);
                        }
                    });
                }
                break;

            default:
                break;
        }


        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Navigation clicks go to DetailBackListener with this activity instead of the default up
        // handling.
        mToolbar.setNavigationOnClickListener(new DetailBackListener(this));
        mToolbar.getNavigationIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);

        //▼*************************************************** BOTTOM SHEET INIT ********************************************************

        bottomSheetBehavior = BottomSheetBehavior.from(mBottomSheet);

        //▼*************************************************** DATABASE ACCESS ********************************************************

        // get the viewmodel reference
        viewModel = new ViewModelProvider(this).get(SoundViewModel.class);

        // observers
        viewModel.docsEntity(soundId).observe(this, new DetailObserver(this));

        //▼*************************************************** ANALYTICS *********************************************************

        Bundle bundle2 = new Bundle();
        // The screen name is sent both to Analytics.logEvent and, through its return value, to a
        // Crashlytics Answers content-view event.
        bundle2.putString("ContentName", "Saved File Detail View");
        Analytics.logEvent(context, "ContentView", bundle2)
                .logContentView(new ContentViewEvent().putContentName("Saved File Detail View"));

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // A banner's delayed expand must not reach the sheet of a destroyed screen.
        handler.removeMessages(1);

        // The view is detached from the player first, then a() is called on the player and the
        // field cleared, so a later pass through here skips the block.
        if (player != null)
        {
            mExoPlayerView.setPlayer(null);

            player.a();
            player = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // BannerAds gets 3 here in pause, resume and destroy; the banner is destroyed only when
        // the activity is finishing.
        BannerAds.pause(3);
        if (isFinishing()) {
            BannerAds.destroy(3);
        }

        // The two calls run only when a player exists and f(), reached through a cast to p,
        // returns true; otherwise pause leaves the player as it is.
        if (player != null && ((p) player).f()) {
            player.c0(false);
            player.a0();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        BannerAds.resume(3);
    }

    @OnClick({R.id.btnMemo,
            R.id.btnShare, R.id.btnDelete})
    public void onViewClicked(View view) {
        switch (view.getId())
        {
            case R.id.btnDelete:
                MaterialDialog.Builder builder2 = new MaterialDialog.Builder(context);
                Typeface tf2 = ResourcesCompat.getFont(context, R.font.nanum_square_round);
                Typeface tfSB2 = ResourcesCompat.getFont(context, R.font.nanum_square_round);

                builder2.typeface(tf2, tfSB2);

                builder2.content(R.string.activity_delete_q);
                builder2.positiveText(R.string.confirm);
                builder2.negativeText(R.string.cancel);
                builder2.onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The file is deleted only if it exists, but the row is removed either
                        // way.
                        if (file != null && file.exists())
                        {
                            file.delete();
                        }

                        // 파일 항목 삭제 [DB]
                        viewModel.delete(sound);
                        // finish closes the screen so it does not stay on an entry that is no
                        // longer stored.
                        finish();
                    }
                });

                builder2.show();

                break;

            case R.id.btnShare:
                Analytics.logEvent(context, "DetailShared", null)
                        .logCustom(new CustomEvent("DetailShared")
                                .putCustomAttribute("Detail Shared", "Shared"));

                // weightMode 1 gives dB(A); any other value gives dB(C).
                String unit = sound.weightMode == 1 ? "dB(A)" : "dB(C)";
                if (file != null && file.exists())
                {
                    // The authority must match a FileProvider declared for the app, and the file
                    // must lie under one of its configured paths, or getUriForFile throws.
                    Uri uri = FileProvider.getUriForFile(context, "com.zalvelix.sound.reader.fileprovider", file);
                    // The text reads min label, value and unit, then average, then max, separated
                    // by spaces; with weightMode 1 each part ends in dB(A), like label:valuedB(A).
                    String text = context.getString(R.string.activity_minlabel) + ":" + sound.minDb + unit + " "
                            + context.getString(R.string.activity_avglabel) + ":" + sound.aveDb + unit + " "
                            + context.getString(R.string.activity_maxlabel) + ":" + sound.maxDb + unit;

                    share(text, uri);
                }
                else {
                    String text = context.getString(R.string.activity_minlabel) + ":" + sound.minDb + unit + " "
                            + context.getString(R.string.activity_avglabel) + ":" + sound.aveDb + unit + " "
                            + context.getString(R.string.activity_maxlabel) + ":" + sound.maxDb + unit;

                    // Without a readable file, only the same figures are shared, as plain text.
                    share(text, null);
                }

                break;
            case R.id.btnMemo:
                MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
                Typeface tf = ResourcesCompat.getFont(context, R.font.nanum_square_round);
                Typeface tfSB = ResourcesCompat.getFont(context, R.font.nanum_square_round);

                builder.typeface(tf, tfSB);

                builder.title(R.string.activity_memo_title);
                // Inflated with no parent; customView with true wraps it in a scroll view.
                View view2 = LayoutInflater.from(builder.getContext()).inflate(R.layout.dialog_memo_view, null);
                builder.customView(view2, true);
                builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The lookup goes through the dialog's custom view, so it reads the
                        // dialog's tvMemo, not the screen's mTvMemo, which has the same id.
                        TextView txt = dialog.getCustomView().findViewById(R.id.tvMemo);
                        sound.memo = txt.getText().toString();
                        // The edited entity is written back through insert with its new memo.
                        viewModel.insert(sound);
                    }
                });

                builder.positiveText(R.string.confirm);
                builder.negativeText(R.string.cancel);
                // The dialog is built before it is shown so its memo field can be filled with the
                // current text first.
                MaterialDialog dialog = builder.build();
                TextView txt = dialog.getCustomView().findViewById(R.id.tvMemo);

                txt.setText(sound.memo);
                // context is this activity, so the cast holds; the dialog is not shown once the
                // activity is finishing.
                if(!((Activity) context).isFinishing())
                {
                    //show dialog
                    dialog.show();
                }

                break;
            default:
                break;
        }
    }

    /**
     * Sends the text, and the file when given, through the system share chooser.
     */
    public final void share(String information, Uri stream) {

        // contents
        String data = information;

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);

        sendIntent.putExtra(Intent.EXTRA_TEXT, data);
        if (stream != null) {
            sendIntent.putExtra(Intent.EXTRA_STREAM, stream);
            sendIntent.setType("audio/*");
        } else {
            sendIntent.setType("text/plain");
        }

        // The chooser is titled with the app name and started from this activity.
        Intent shareIntent = Intent.createChooser(sendIntent, context.getString(R.string.app_name));
        context.startActivity(shareIntent);
    }
}
