/*
 * Runs the launch screen. On creation it may preload a full-screen ad. It then reads a version
 * name and three counts from the shared config object and starts a config fetch whose result goes
 * to UpdateCheckListener. After that it either shows an update dialog or moves on to the
 * permission check. Once permissions are granted, setupSplashView sizes the logo for the screen
 * and starts the handler's message 1 loop. That loop raises the drawable level to 10000 and then
 * opens SoundReaderActivity, possibly after showing the ad. The handler, the dialogs and the
 * permission callbacks share context, progress and progressDrawable.
 */
package com.zalvelix.sound.reader.ui.activity;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.PurchaseEvent;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalvelix.sound.reader.R;
import com.zalvelix.sound.reader.SoundReaderApp;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.CompositeMultiplePermissionsListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import app.settings.PreferencesAccessor;
import app.settings.Utils;
import app.ui.callback.UpdateCheckListener;

import e.f.b.c.d.k.g.b0;
import e.f.b.c.k.f0;
import e.f.b.c.k.h0;
import e.f.b.c.k.j_2;
import e.f.b.c.k.v;
import e.f.d.r.c_2;
import e.f.d.r.l.m_2;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.Executor;

import timber.log.Timber;

/**
 * Registers itself with Dexter in two roles: as the result listener, wrapped in
 * CompositeMultiplePermissionsListener, and as the error listener. So onPermissionsChecked,
 * onPermissionRationaleShouldBeShown and onError below are the callbacks of checkPermissions.
 */
public class SplashActivity extends AppCompatActivity implements MultiplePermissionsListener, PermissionRequestErrorListener {

    /**
     * Set to this activity in onCreate. The handler and dialogs cast it back to Activity to test
     * isFinishing, so it must not be used before onCreate runs.
     */
    public Context context;

    @BindView(R.id.img_splash)
    public ImageView mImgSplash;
    @BindView(R.id.img_splash_txt)
    public ImageView mImgSplashTxt;

    /**
     * Current drawable level, raised by 150 on each message 1. The loop stops at the first value
     * at or above 10000, which is the 67th tick, at 10050.
     */
    public int progress = 0;

    /**
     * Created in setupSplashView. Message 1 dereferences it, so that message must not be sent
     * before setupSplashView has run.
     */
    public e.l.a.a.a_2 progressDrawable;

    /**
     * Copied from SoundReaderApp.remoteConfig in onCreate. It stays null when that static is still
     * null after initRemoteConfig, and then no fetch is started.
     */
    public c_2 remoteConfig;
    /**
     * Remote version name read under the key "ver_name". It stays null without a config object,
     * which makes onCreate skip the update check.
     */
    public String versionName;
    /**
     * Captured when the activity is constructed. checkPermissions uses it to choose between
     * runtime checks (API 23 and up) and going straight to the splash.
     */
    public int sdkVersion = Build.VERSION.SDK_INT;
    /**
     * Only created in onCreate when the splash popup preference is set. Message 1 touches it only
     * when the same preference is still set, so those two reads must stay in step.
     */
    public InterstitialAd interstitialAd;
    /**
     * Made visible at the same moment the interstitial is shown.
     */
    @BindView(R.id.blackBg)
    public RelativeLayout mBlackBg;

    /**
     * Created on the main thread, so its messages run there. Message 1 is the progress tick, 2 the
     * optional update dialog and 3 the forced update dialog; any other code is ignored.
     */
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    progress += 150;
                    progressDrawable.setLevel(progress);

                    // With the popup preference on, ticks are 50 ms apart, otherwise 25 ms. The
                    // first tick comes without delay, so the bar fills in about 66 × 50 = 3.3 s or
                    // 66 × 25 = 1.65 s.
                    if (progress < 10000) {
                        if (PreferencesAccessor.get(context).isSplashPopup())
                            handler.sendEmptyMessageDelayed(1, 50);
                        else
                            handler.sendEmptyMessageDelayed(1, 25);
                    } else {
                        // The preference is cleared before the ad is checked. So the interstitial
                        // is tried at most once per setting of the flag, even when it has not
                        // loaded yet.
                        if (PreferencesAccessor.get(context).isSplashPopup()) {
                            PreferencesAccessor.get(context).setSplashPopup(false);
                            if (interstitialAd.isLoaded()) {
                                // SoundReaderActivity is not started here. The ad listener's
                                // onAdClosed starts it and finishes this activity once the ad is
                                // dismissed.
                                interstitialAd.show();
                                mBlackBg.setVisibility(View.VISIBLE);
                            } else {
                                Timber.d("The interstitial wasn't loaded yet.");
                                startActivity(new Intent(SplashActivity.this, SoundReaderActivity.class));
                                // Fade-in for the next screen while this one holds, applied right
                                // after startActivity, which is where overridePendingTransition
                                // must be called.
                                SplashActivity.this.overridePendingTransition(R.anim.fade, R.anim.hold);
                                finish();
                            }
                        } else {
                            startActivity(new Intent(SplashActivity.this, SoundReaderActivity.class));
                            SplashActivity.this.overridePendingTransition(R.anim.fade, R.anim.hold);
                            finish();
                        }
                    }
                    break;

                case 2:
                    // A dialog needs a live window, so nothing is shown once the activity is
                    // finishing, and the start flow stops here.
                    if (!((Activity) context).isFinishing()) {
                        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
                        Typeface mediumFont = ResourcesCompat.getFont(context, R.font.nanum_square_round);
                        builder.typeface(mediumFont, ResourcesCompat.getFont(context, R.font.nanum_square_round));
                        builder.content(R.string.app_normal_update);
                        builder.positiveText(R.string.confirm);
                        MaterialDialog.Builder dialogBuilder = builder.negativeText(R.string.cancel);
                        // Opens the store page through the market: scheme first. If no app handles
                        // that, ActivityNotFoundException falls back to the web page. Any other
                        // failure shows a toast and leaves the activity open.
                        dialogBuilder.onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                try {
                                    Intent goMarket = new Intent(Intent.ACTION_VIEW);
                                    goMarket.setData(Uri.parse("market://details?id=" + getPackageName()));
                                    startActivity(goMarket);
                                    finish();
                                } catch (ActivityNotFoundException e) {
                                    try {
                                        Intent goMarket = new Intent(Intent.ACTION_VIEW);
                                        goMarket.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                                        startActivity(goMarket);
                                        finish();
                                    } catch (Exception e2) {
                                        e2.printStackTrace();
                                        Toast.makeText(context, getString(R.string.app_update_fail), Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Toast.makeText(context, getString(R.string.app_update_fail), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                        // Declining the optional update continues the normal start through the
                        // permission check, as if no update were pending.
                        dialogBuilder.onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                retryPermissionCheck(SplashActivity.this);
                            }
                        });
                        // Neither back nor an outside tap closes the dialog, so the user must
                        // press one of its two buttons.
                        dialogBuilder.cancelable(false);
                        dialogBuilder.canceledOnTouchOutside(false);
                        dialogBuilder.show();
                    }
                    break;

                // Forced update: there is no cancel button, and back or an outside tap cannot
                // dismiss the dialog. This path never reaches checkPermissions.
                case 3:
                    if (!((Activity) context).isFinishing()) {
                        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
                        Typeface mediumFont = ResourcesCompat.getFont(context, R.font.nanum_square_round);
                        builder.typeface(mediumFont, ResourcesCompat.getFont(context, R.font.nanum_square_round));
                        builder.content(R.string.app_force_update);
                        builder.positiveText(R.string.confirm);
                        // Same store launch and web fallback as the optional dialog.
                        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                 try {
                                    Intent goMarket = new Intent(Intent.ACTION_VIEW);
                                    goMarket.setData(Uri.parse("market://details?id=" + getPackageName()));
                                    startActivity(goMarket);
                                    finish();
                                } catch (ActivityNotFoundException e) {
                                    try {
                                        Intent goMarket = new Intent(Intent.ACTION_VIEW);
                                        goMarket.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                                        startActivity(goMarket);
                                        finish();
                                    } catch (Exception e2) {
                                        e2.printStackTrace();
                                        Toast.makeText(context, getString(R.string.app_update_fail), Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Toast.makeText(context, getString(R.string.app_update_fail), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                        builder.cancelable(false);
                        builder.canceledOnTouchOutside(false);
                        builder.show();
                    }
                    break;

                default:
                    break;
            }

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout. It fills mImgSplash, mImgSplashTxt and mBlackBg.
        ButterKnife.bind(this);
        this.context = this;

        // The ad is requested only when the popup preference is set. It loads while the splash
        // runs, and message 1 later shows it if it is ready.
        if (PreferencesAccessor.get(this).isSplashPopup()) {
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            // register the test device
            requestBuilder.addTestDevice("YOUR_TEST_DEVICE_ID");
            AdRequest adRequest = requestBuilder.build();
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.banner_full_ad_unit_id_help));
            interstitialAd.loadAd(adRequest);
            interstitialAd.setAdListener(new AdListener() {
                // Each ad click is logged to both Firebase Analytics and Answers under the same
                // attribute value.
                @Override
                public void onAdClicked() {
                    Bundle params = new Bundle();
                    params.putString("Admob", "Used Full Ad Click");
                    FirebaseAnalytics.getInstance(SplashActivity.this.context).logEvent("AdClick", params);
                    Answers.getInstance().logPurchase(new PurchaseEvent()
                            .putCustomAttribute("Admob", "Used Full Ad Click")
                            .putSuccess(true));
                }

                // For the ad path, the hand-off to SoundReaderActivity happens here, once the user
                // closes the ad.
                @Override
                public void onAdClosed() {
                    startActivity(new Intent(SplashActivity.this, SoundReaderActivity.class));
                    finish();
                }
            });
        }

        // Initialises the shared config on first use. If it is still null afterwards, the whole
        // block below is skipped and versionName stays null.
        if (SoundReaderApp.remoteConfig == null)
            SoundReaderApp.initRemoteConfig();
        remoteConfig = SoundReaderApp.remoteConfig;

        if (remoteConfig != null) {
            versionName = remoteConfig.b("ver_name");
            // The three counts are read as longs and narrowed to int into SoundReaderApp statics,
            // so values outside the int range would wrap.
            SoundReaderApp.retryCount = Long.valueOf(remoteConfig.a("admob_full_ad_count")).intValue();
            SoundReaderApp.sessionCount = Long.valueOf(remoteConfig.a("admob_full_ad_save")).intValue();
            SoundReaderApp.launchCount = Long.valueOf(remoteConfig.a("review_count")).intValue();

            // Default cache lifetime of one hour (3600 s). It becomes 0 when the stored
            // developer-mode flag is set.
            long cacheExpiration = 3600L;
            m_2 fetchMetadata = remoteConfig.i;
            long developerModeExpiration;
            long cacheExpirationSeconds;

            // validate the stored fetch settings before fetching
            synchronized (fetchMetadata.b) {
                fetchMetadata.a.getLong("last_fetch_time_in_millis", -1L);
                fetchMetadata.a.getInt("last_fetch_status", 0);

                long defaultFetchInterval = e.f.d.r.l.k_2.j;

                boolean isDeveloperModeEnabled = fetchMetadata.a.getBoolean("is_developer_mode_enabled", false);

                long fetchTimeoutInSeconds = fetchMetadata.a.getLong("fetch_timeout_in_seconds", 60L);
                developerModeExpiration = 0L;
                // A negative stored timeout or minimum interval aborts onCreate with
                // IllegalArgumentException. The stored timeout defaults to 60 s when absent.
                if (fetchTimeoutInSeconds < 0L) {
                    String message = String.format("Fetch connection timeout has to be a non-negative number. %d is an invalid argument", Long.valueOf(fetchTimeoutInSeconds));
                    throw new IllegalArgumentException(message);
                }

                long minimumFetchIntervalInSeconds = fetchMetadata.a.getLong("minimum_fetch_interval_in_seconds", e.f.d.r.l.k_2.j);
                if (minimumFetchIntervalInSeconds < 0L) {
                    String message = "Minimum interval between fetches has to be a non-negative number. " + minimumFetchIntervalInSeconds + " is an invalid argument";
                    throw new IllegalArgumentException(message);
                }

                cacheExpirationSeconds = isDeveloperModeEnabled ? 0L : cacheExpiration;
            }

            e.f.d.r.l.k_2 configFetch = remoteConfig.g;
            // Reads the developer-mode flag again, this time from the fetch object's own store.
            // False keeps cacheExpirationSeconds; true uses developerModeExpiration, which is 0.
            long effectiveExpirationInSeconds = !configFetch.h.a.getBoolean("is_developer_mode_enabled", false) ? cacheExpirationSeconds : developerModeExpiration;

            // fetch the remote values; UpdateCheckListener gets the result, bound to this activity's lifecycle
            e.f.b.c.k.h_2 fetchTask = configFetch.f.b().f(configFetch.c, task -> e.f.d.r.l.k_2.b(configFetch, effectiveExpirationInSeconds, task));
            e.f.d.r.b_2 activateContinuation = e.f.d.r.b_2.a;
            // The listener below is attached to resultTask, the task returned by this chaining
            // call on executor j_2.a, not to fetchTask.
            e.f.b.c.k.h_2 resultTask = ((f0) fetchTask).k(j_2.a, activateContinuation);
            UpdateCheckListener updateCheckListener = new UpdateCheckListener(this);
            f0 result = (f0) resultTask;
            Executor executor = j_2.a;
            h0.a(executor);
            // Wraps UpdateCheckListener with the executor it runs on and registers it through
            // result.b.
            v completeListener = new v<>(executor, updateCheckListener);
            result.b.b(completeListener);

            e.f.b.c.d.n.b_2.i(this, "Activity must not be null");
            // b0.Z maps this activity to a weak reference. The cached fragment is used only while
            // that reference still holds one; otherwise the fragment manager is searched by tag.
            WeakReference<b0> reference = b0.Z.get(this);
            b0 lifecycleFragment;
            if (reference == null || (lifecycleFragment = reference.get()) == null) {
                try {
                    lifecycleFragment = (b0) getSupportFragmentManager().findFragmentByTag("SupportLifecycleFragmentImpl");
                } catch (ClassCastException castException) {
                    // A fragment of another type under that tag is treated as an error rather than
                    // replaced.
                    throw new IllegalStateException("Fragment with tag SupportLifecycleFragmentImpl is not a SupportLifecycleFragmentImpl",
                            castException);
                }
                // A missing fragment, or one being removed, is replaced by a new one added without
                // a view container. commitAllowingStateLoss lets the add go through even after the
                // activity state was saved.
                if (lifecycleFragment == null || lifecycleFragment.isRemoving()) {
                    lifecycleFragment = new b0();
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.add(lifecycleFragment, "SupportLifecycleFragmentImpl");
                    transaction.commitAllowingStateLoss();
                }
                // Caches the found or created fragment, so later lookups for this activity skip
                // the fragment manager.
                b0.Z.put(this, new WeakReference<>(lifecycleFragment));
            }
            // Reuses the callback stored under "TaskOnStopCallback" on that fragment, or creates
            // one. A weak reference to the complete listener is then added under the callback's
            // lock.
            f0.a_2 stopCallback = lifecycleFragment.a0("TaskOnStopCallback", f0.a_2.class);
            if (stopCallback == null) {
                stopCallback = new f0.a_2(lifecycleFragment);
            }
            synchronized (stopCallback.b) {
                stopCallback.b.add(new WeakReference(completeListener));
            }
            result.o();
        }

        String currentVersion = Utils.getVersionName(context);

        Timber.d("Version : " + versionName);
        Timber.d("FullAdCount : " + SoundReaderApp.retryCount + " FullAdSave : " + SoundReaderApp.sessionCount + " ReviewCount : " + SoundReaderApp.launchCount);
        // Both names must have at least two dot-separated parts, compared part by part as numbers.
        // Examples: "1.3.0" against installed "1.2.9" gives "1.3" > "1.2", which is forced (3);
        // so is "1.10.0" against "1.9.0". "1.2.5" against "1.2.3" ties on "1.2", which is
        // optional (2).
        if (!TextUtils.isEmpty(versionName) && compareVersions(versionName, currentVersion) > 0) {
            String split[] = versionName.split("\\.");
            String split2[] = currentVersion.split("\\.");
            String ver1 = split[0] + "." + split[1];
            String ver2 = split2[0] + "." + split2[1];
            if (compareVersions(ver1, ver2) > 0)
                handler.sendEmptyMessage(3);
            else
                handler.sendEmptyMessage(2);
        } else {
            // There is no newer remote version, or none is known (versionName null or empty), so
            // the start continues straight to the permission check.
            checkPermissions();
        }
    }

    /**
     * Compares two version names part by part, a longer number being the larger, so "1.10" is
     * newer than "1.9"; when all shared parts tie, the name with more parts is newer.
     */
    static int compareVersions(String version, String other) {
        String[] parts = version.split("\\."), otherParts = other.split("\\.");
        for (int i = 0; i < Math.min(parts.length, otherParts.length); i++) {
            // Equal-length parts fall back to String.compareTo, which matches numeric order for
            // digit strings of the same length. "12" against "9" returns 1 by length; "12" against
            // "19" returns -7 from compareTo.
            int order = parts[i].length() != otherParts[i].length()
                    ? parts[i].length() - otherParts[i].length() : parts[i].compareTo(otherParts[i]);
            if (order != 0) return order;
        }
        // All shared parts are equal here. "1.2.0" against "1.2" gives 3 - 2 = 1, and equal names
        // give 0.
        return parts.length - otherParts.length;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending tick, so no tick runs against a destroyed activity or starts
        // SoundReaderActivity after it.
        if (handler.hasMessages(1))
            handler.removeMessages(1);
    }

    public final void setupSplashView() {
        // runOnUiThread runs the body at once when already on the UI thread, and otherwise posts
        // it there, because it resizes views and starts the handler.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Computes the diagonal in inches from pixel sizes over physical dpi, rounded to
                // the nearest inch. 1080 × 1920 at 420 dpi gives 2.57 and 4.57 inches, a diagonal
                // of about 5.25, so inch is 5.
                DisplayMetrics dm = new DisplayMetrics();
                WindowManager manager = (WindowManager) Utils.getAppContext().getSystemService(Context.WINDOW_SERVICE);
                manager.getDefaultDisplay().getMetrics(dm);
                int width = dm.widthPixels;
                int height = dm.heightPixels;
                double wi = (double) width / dm.xdpi;
                double hi = (double) height / dm.ydpi;
                double x = Math.pow(wi, 2);
                double y = Math.pow(hi, 2);
                double screenInches = Math.sqrt(y + x);
                Timber.e("screenInches : " + screenInches);
                final int inch = (int)(screenInches + 0.5);
                Timber.e("inch : " + inch);

                // Screens under 5 inches keep the layout's own sizes. At 5 inches the logo is 155
                // dp and the text 150 × 50 dp, and each inch above adds 15, 15 and 5 dp, so 7
                // inches gives 185 dp and 180 × 60 dp.
                if (inch >= 5) {
                    int imgSize = 0;
                    int imgTextWidth = 0;
                    int imgTextHeight = 0;

                    imgSize = 155;
                    imgTextWidth = 150;
                    imgTextHeight = 50;

                    if (inch > 5) {
                        imgSize += (inch - 5) * 15;
                        imgTextWidth += (inch - 5) * 15;
                        imgTextHeight += (inch - 5) * 5;
                    }

                    // Converted to pixels only after the per-inch growth, because those steps are
                    // in dp.
                    imgSize = Utils.dpToPx(imgSize);
                    imgTextWidth = Utils.dpToPx(imgTextWidth);
                    imgTextHeight = Utils.dpToPx(imgTextHeight);

                    mImgSplash.getLayoutParams().width = imgSize;
                    mImgSplash.getLayoutParams().height = imgSize;
                    mImgSplashTxt.getLayoutParams().width = imgTextWidth;
                    mImgSplashTxt.getLayoutParams().height = imgTextHeight;
                }


                // Built only once permissions are through; message 1 relies on it.
                progressDrawable = new e.l.a.a.a_2(context, R.drawable.splash_ic);
                mImgSplash.setImageDrawable(progressDrawable);

                // stop the running animation so the level drives the drawable
                progressDrawable.p = false;
                ValueAnimator animator = progressDrawable.j;
                if (animator != null) {
                    animator.removeUpdateListener(progressDrawable);
                    progressDrawable.j.cancel();
                }
                int drawableHeight = progressDrawable.c;
                progressDrawable.setLevel((drawableHeight - progressDrawable.h) * 10000 / (drawableHeight + progressDrawable.d));
                progressDrawable.setLevel(progress);

                // Clamps c / 2 to 1..20 and doubles it, so d ends between 2 and 40: c = 30 gives
                // 30, c = 100 gives 40, c = 1 gives 2. b() and invalidateSelf run only when the
                // value changes.
                int amplitude = Math.max(1, Math.min(20, progressDrawable.c / 2)) * 2;
                if (progressDrawable.d != amplitude) {
                    progressDrawable.d = amplitude;
                    progressDrawable.b(progressDrawable.b, progressDrawable.e, amplitude);
                    progressDrawable.invalidateSelf();
                }
                // Clamps twice b to 8..300: b = 2 gives 8, b = 50 gives 100, b = 200 gives 300.
                int length = Math.max(8, Math.min(progressDrawable.b * 2, 300));
                if (length != progressDrawable.e) {
                    progressDrawable.e = length;
                    progressDrawable.b(progressDrawable.b, length, progressDrawable.d);
                    progressDrawable.invalidateSelf();
                }
                // f is b / 2 capped at 5, so b = 4 gives 2 and any b of 10 or more gives 5.
                progressDrawable.f = Math.min(5, progressDrawable.b / 2);

                // Starts the tick loop; every later tick is scheduled by the handler itself.
                handler.sendEmptyMessage(1);

                // Logs a splash content view to Firebase Analytics each time the splash animation
                // starts.
                Bundle params = new Bundle();
                params.putString("ContentName", "Splash View");
                FirebaseAnalytics.getInstance(context).logEvent("ContentView", params);
            }
        });
    }

    /**
     * Holds the composite listener last built in checkPermissions. It wraps this activity, so
     * results arrive in onPermissionsChecked.
     */
    public MultiplePermissionsListener permissionListener;

    /**
     * Static entry used by the optional update dialog's cancel button to resume the normal start.
     */
    public static void retryPermissionCheck(SplashActivity activity) {
        activity.checkPermissions();
    }

    public final void checkPermissions() {
        // Below API 23 permissions come with installation, so the splash starts at once.
        if (sdkVersion >= 23) {
            int hasInternetPermission = checkSelfPermission(android.Manifest.permission.INTERNET);
            int hasWakeLockPermission = checkSelfPermission(android.Manifest.permission.WAKE_LOCK);
            int hasWriteStoragePermission = checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int hasRecordPermission = checkSelfPermission(android.Manifest.permission.RECORD_AUDIO);

            // All four permissions are granted, so Dexter is skipped and the splash starts
            // directly.
            if (hasInternetPermission == PackageManager.PERMISSION_GRANTED
                    && hasWakeLockPermission == PackageManager.PERMISSION_GRANTED
                    && hasWriteStoragePermission == PackageManager.PERMISSION_GRANTED
                    && hasRecordPermission == PackageManager.PERMISSION_GRANTED) {
                setupSplashView();
            } else {
                // Requests the same four permissions. Results go to onPermissionsChecked and
                // request failures go to onError.
                permissionListener = new CompositeMultiplePermissionsListener(this);
                Dexter.withActivity(SplashActivity.this)
                        .withPermissions(
                                android.Manifest.permission.INTERNET,
                                android.Manifest.permission.WAKE_LOCK,
                                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                android.Manifest.permission.RECORD_AUDIO
                        )
                        .withListener(permissionListener)
                        .withErrorListener(this)
                        .check();
            }
        } else {
            setupSplashView();
        }
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        for (PermissionGrantedResponse permission : report.getGrantedPermissionResponses()) {
        }
        boolean isAllGranted = true;

        // Each denied permission shows its own settings dialog and clears isAllGranted, so the
        // splash starts only when none was denied. Both buttons finish the activity.
        for (PermissionDeniedResponse permission : report.getDeniedPermissionResponses()) {
            if (!((Activity) context).isFinishing()) {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                Typeface mediumFont = ResourcesCompat.getFont(context, R.font.nanum_square_round);
                builder.typeface(mediumFont, ResourcesCompat.getFont(context, R.font.nanum_square_round));
                builder.content(R.string.permission_warning);
                builder.positiveText(R.string.setting);
                MaterialDialog.Builder dialogBuilder = builder.negativeText(R.string.cancel);
                dialogBuilder.onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Opens this app's details page in system settings in a new task, then
                        // finishes the splash. After granting access, the user must start the app
                        // again.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);

                        dialog.dismiss();
                        SplashActivity.this.finish();
                    }
                });
                dialogBuilder.onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                        SplashActivity.this.finish();
                    }
                });
                dialogBuilder.cancelable(false);
                dialogBuilder.canceledOnTouchOutside(false);
                dialogBuilder.show();
            }

            isAllGranted = false;
        }
        if (isAllGranted)
            setupSplashView();
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Continues the request at once, without showing any rationale to the user.
        token.continuePermissionRequest();
    }

    @Override
    public void onError(DexterError error) {
        // Only logs the error; setupSplashView is not called from this path.
        Timber.e("There was an error: " + error.toString());
    }
}
