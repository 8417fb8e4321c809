/*
 * Shows the saved sound entries in a RecyclerView, opens one in SoundSaveDetailActivity by its id,
 * and can delete every entry's recording file and database row at once. onCreate runs in a fixed
 * order: bind views, load a banner into a bottom sheet, count visits in shared preferences to
 * preload and show an interstitial, set up toolbar, sheet behaviour and list, then observe the
 * view model and log a content view. Banner callbacks collapse the sheet and post a delayed
 * message that sheetHandler turns into an expand. The interstitial and the session count sit in
 * static fields of SoundReaderApp, shared with the rest of the app.
 */
package com.zalvelix.sound.reader.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import at.markushi.ui.CircleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import app.ads.AdClickLogger;
import app.ads.BannerAds;
import app.cache.SoundEntity;
import app.cache.SoundViewModel;
import app.settings.Analytics;
import app.ui.callback.SaveBackListener;
import app.ui.callback.SaveListObserver;
import com.app.sound.reader.ui.decoration.VerticalDividerDecoration;
import app.settings.AdLoadedListener;
import app.settings.Utils;
import app.settings.SoundFiles;
import app.settings.PreferencesAccessor;
import com.crashlytics.android.answers.ContentViewEvent;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zalvelix.sound.reader.R;
import com.zalvelix.sound.reader.SoundReaderApp;
import com.zalvelix.sound.reader.ui.adapter.SoundSaveAdapter;


import timber.log.Timber;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

public class SoundSaveActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)                                             public Toolbar mToolbar;
    @BindView(R.id.rvSoundSave)                                         public RecyclerView mRvSoundSave;
    @BindView(R.id.emptyContent)                                        public TextView mEmptyContent;
    @BindView(R.id.btnAllDelete)                                        public CircleButton mBtnAllDelete;

    @BindView(R.id.adView)                                              public LinearLayout mAdView;

    /**
     * Read by the delete-all confirmation to find each entry's recording file, so it must be
     * non-null by the time that dialog is confirmed.
     */
    public ArrayList<SoundEntity> soundList;

    /**
     * Set to this activity at the start of onCreate and used wherever a Context is needed,
     * including the ad loaders, intents and dialogs.
     */
    public Context context;

    /**
     * Assigned from mBottomSheet in onCreate after the banner load has started; the banner
     * callbacks and sheetHandler read it to collapse and expand the sheet.
     */
    public BottomSheetBehavior bottomSheetBehavior;
    @BindView(R.id.bottomSheet)                          public LinearLayout mBottomSheet;

    // we relate this handler to the bottomSheet's state (expanded/collapsed)
    // when collapsed we send a msg with delay, so the state has to be expanded
    public Handler sheetHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what == 1 is acted on: each banner callback posts it with a 1000 ms delay, and
            // onDestroy removes any still pending.
            if (msg.what == 1)
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    };

    // Database
    public SoundViewModel viewModel;
    /**
     * Created in onCreate with adapterListener, so row clicks reach the detail screen.
     */
    public SoundSaveAdapter adapter;
    /**
     * Opens the detail screen of a clicked row.
     */
    public SoundSaveAdapter.Listener adapterListener = new SoundSaveActivityListener() {
        @Override
        public void onClickItem(SoundEntity item) {
            // The context field is this activity, so the detail screen starts in the same task
            // without extra intent flags.
            Intent intent = new Intent(context, SoundSaveDetailActivity.class);
            // The key must match the one SoundSaveDetailActivity reads with getInt; there a
            // missing key gives 0, and an intent with no extras at all leaves its default of -1.
            intent.putExtra("bundle_sound_id", item.id);
            startActivity(intent);
        }
    };

    /**
     * Row clicks of the saved list; the adapter casts its listener to this type.
     */
    public interface SoundSaveActivityListener extends SoundSaveAdapter.Listener {
        void onClickItem(SoundEntity item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_soundsave);
        // Must come right after setContentView so the bound views are non-null before
        // mRvSoundSave, mAdView and mToolbar are used below.
        ButterKnife.bind(this);

        this.context = this;

        //▼*************************************************** BANNER ********************************************************

        // SET BANNER AND ADJUST MARGIN BY MYSELF

        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) mRvSoundSave.getLayoutParams();
        // The bottom margin is the banner height turned from dp into pixels, so the end of the
        // list sits above the banner area instead of under it.
        p.setMargins(0, 0, 0, Utils.dpToPx(BannerAds.bannerSize().getHeight()));
        mRvSoundSave.setLayoutParams(p);

        // nextInt(3) yields 0 to 2, so rand is 1, 2 or 3 and the default branch is never taken.
        // Cases 1 and 2 both call loadSavedFileAdmob; case 3 calls loadSavedFileAdFit only when
        // the device language is 'ko', so that loader runs about one visit in three on such
        // devices and never on others.
        int rand = (int) (new Random().nextInt(3) + 1);

        switch (rand)
        {
            case 1:
                // Each onAdLoaded below follows the same steps: collapse the sheet if it is
                // expanded, then post what 1 after 1000 ms so sheetHandler expands it again with
                // the banner in it.
                BannerAds.loadSavedFileAdmob(context, mAdView, new AdLoadedListener() {
                    @Override
                    public void onAdLoaded() {
                        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED)
                            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

                        // Activity 실행 후 1초 뒤 확장
                        sheetHandler.sendEmptyMessageDelayed(1, 1000);
                    }
                });
                break;

            case 2:
                BannerAds.loadSavedFileAdmob(context, mAdView, new AdLoadedListener() {
                    @Override
                    public void onAdLoaded() {
                        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED)
                            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

                        // Activity 실행 후 1초 뒤 확장
                        sheetHandler.sendEmptyMessageDelayed(1, 1000);
                    }
                });
                break;

            case 3:
                // get the device default language
                String lang = context.getResources().getConfiguration().locale.getLanguage();

                if (TextUtils.equals(lang, "ko"))
                {
                    BannerAds.loadSavedFileAdFit(context, mAdView, new AdLoadedListener() {
                        @Override
                        public void onAdLoaded() {
                            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED)
                                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

                            // Activity 실행 후 1초 뒤 확장
                            sheetHandler.sendEmptyMessageDelayed(1, 1000);
                        }
                    });
                }
                else {

                    BannerAds.loadSavedFileAdmob(context, mAdView, new AdLoadedListener() {
                        @Override
                        public void onAdLoaded() {
                            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED)
                                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

                            // Activity 실행 후 1초 뒤 확장
                            sheetHandler.sendEmptyMessageDelayed(1, 1000);
                        }
                    });
                }
                break;

            default:
                break;
        }

        //▼*************************************************** 전 화면 광고 ********************************************************

        PreferencesAccessor accessor = PreferencesAccessor.get(context);
        // Visit counter for this screen under pref_use_save_info; it is 0 when never written or
        // after the reset below.
        int savedCount = accessor.preferences.getInt("pref_use_save_info", 0);
        int count = savedCount + 1;

        // save count to shared preferences
        SharedPreferences.Editor editor = accessor.preferences.edit();
        editor.putInt("pref_use_save_info", count);
        // commit writes synchronously, so the new count is stored before the ad checks run.
        editor.commit();

        // A session count of 0 is replaced by 4, which sets the cycle used below: preload when
        // count % 2 == 0, show when count % 4 == 0.
        if (SoundReaderApp.sessionCount == 0)
        {
            SoundReaderApp.sessionCount = 4;
        }
        // AD entity call
        // before the interstitial call, the interstitial has to be loaded first
        if (savedCount != 0 && count % (SoundReaderApp.sessionCount - 2) == 0)
        {
            try
            {
                // A new request is built on every qualifying visit; only the InterstitialAd object
                // is reused.
                AdRequest.Builder adRequestb = new AdRequest.Builder();

                // to receive testing ads, we need to input the specific device id and build
                adRequestb.addTestDevice("EBC8C00A7977715AF21849DE7FE92174");

                AdRequest adRequest = adRequestb.build();


                // The InterstitialAd is created once, with the application context, in a static
                // field, so later visits reuse it and only call loadAd; AdClickLogger is attached
                // only at creation.
                if (SoundReaderApp.adRequest == null)
                {
                    // Create the InterstitialAd and set the adListener.
                    SoundReaderApp.adRequest = new InterstitialAd(SoundReaderApp.appContext);

                    SoundReaderApp.adRequest.setAdUnitId(SoundReaderApp.appContext.getString(R.string.banner_full_ad_unit_id_save));

                    SoundReaderApp.adRequest.setAdListener(new AdClickLogger());
                }

                // entity call
                SoundReaderApp.adRequest.loadAd(adRequest);
            }
            catch (Exception e)
            {
                // Any exception from building the request or loading is printed and dropped, so
                // onCreate goes on to set up the screen.
                e.printStackTrace();
            }

        }

        // interstitial call
        if (savedCount != 0 && count % SoundReaderApp.sessionCount == 0)
        {
            // reset count
            SharedPreferences.Editor resetEditor = accessor.preferences.edit();
            // The counter is reset only on the show step, so the next visit starts the cycle again
            // from count 1.
            resetEditor.putInt("pref_use_save_info", 0);
            resetEditor.commit();

            // show AD
            if (SoundReaderApp.adRequest != null && SoundReaderApp.adRequest.isLoaded()) {
                SoundReaderApp.adRequest.show();
            } else {
                Timber.d("The interstitial wasn't loaded yet.");
            }

        }

        setSupportActionBar(mToolbar);
        // With home-as-up enabled the toolbar carries a navigation icon, which the tint two lines
        // below needs to be non-null.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Navigation clicks go to SaveBackListener with this activity rather than to the default
        // up handling.
        mToolbar.setNavigationOnClickListener(new SaveBackListener(this));
        // SRC_IN keeps the icon's shape and paints it white.
        mToolbar.getNavigationIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);

        //▼*************************************************** BOTTOM SHEET INIT ********************************************************

        bottomSheetBehavior = BottomSheetBehavior.from(mBottomSheet);

        //▼*************************************************** RECYCLERVIEW Configuration ********************************************************

        mRvSoundSave.setLayoutManager(new LinearLayoutManager(this, 1, false));

        mRvSoundSave.addItemDecoration(new VerticalDividerDecoration(mRvSoundSave.getContext(), R.drawable.custom_vetical_divider));

        adapter = new SoundSaveAdapter(adapterListener);
        mRvSoundSave.setAdapter(adapter);

        //▼*************************************************** DATABASE ACCESS ********************************************************

        // get the viewmodel reference
        viewModel = new ViewModelProvider(this).get(SoundViewModel.class);

        // observers
        viewModel.sounds.observe(this, new SaveListObserver(this));

        //▼*************************************************** ANALYTICS *********************************************************

        Bundle bundle = new Bundle();
        // The same screen name goes to Analytics.logEvent and, through the object it returns, to a
        // Crashlytics Answers content-view event.
        bundle.putString("ContentName", "Saved File View");
        Analytics.logEvent(context, "ContentView", bundle)
                .logContentView(new ContentViewEvent().putContentName("Saved File View"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A banner's delayed expand must not reach the sheet of a destroyed screen.
        sheetHandler.removeMessages(1);
    }

    @Override
    public void onPause() {
        super.onPause();

        // BannerAds gets 2 here in pause, resume and destroy, while the detail screen passes 3.
        // The banner is paused on every pause but destroyed only when the activity is finishing,
        // so a screen that merely goes to the background can resume it in onResume.
        BannerAds.pause(2);
        if (isFinishing()) {
           BannerAds.destroy(2);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        BannerAds.resume(2);
    }

    /**
     * SoundSaveActivity_ViewBinding wires btnAllDelete to this method through a debouncing click
     * listener.
     */
    @OnClick({R.id.btnAllDelete})
    public void onViewClicked(View view) {
        switch (view.getId())
        {
            case R.id.btnAllDelete:
                MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
                Typeface tf = ResourcesCompat.getFont(context, R.font.nanum_square_round);
                // Both typeface slots get the same font resource, so their order in the typeface
                // call makes no difference.
                Typeface tfSB = ResourcesCompat.getFont(context, R.font.nanum_square_round);

                builder.typeface(tf, tfSB);
                builder.content(R.string.activity_alldelete_q);
                builder.positiveText(R.string.confirm);
                builder.negativeText(R.string.cancel);
                // Nothing is deleted until the positive button is pressed; cancel just closes the
                // dialog.
                builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Files are removed first, while each entity's filePath is still at hand.
                        // A null from findRecordFile skips that entry, and the result of delete is
                        // not checked, so deleteAll below clears every row even if some file stays
                        // on disk.
                        for (SoundEntity sound : soundList) {
                            File file = SoundFiles.findRecordFile(sound.filePath);
                            if (file != null) {
                                file.delete();
                            }
                        }

                        viewModel.deleteAll();

                    }
                });

                builder.show();
                
                break;

            default:
                break;
        }
    }
}
