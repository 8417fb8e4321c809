/*
 * Runs the splash screen through its start-up paths: the normal path to the main screen, forced
 * and optional updates decided by comparing the installed versionName with the remote ver_name, a
 * denied microphone permission, and the one-time splash interstitial. grant and installedVersion
 * set the shadow permissions and package info before start. start builds the activity and advances
 * the main looper five seconds so the progress and any dialogs have appeared.
 * assertOpensMainScreen takes the next started intent and requires it to target
 * SoundReaderActivity while the splash finishes.
 */
package com.zalvelix.sound.reader.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.karumi.dexter.DexterActivity;
import com.zalvelix.sound.reader.R;
import com.zalvelix.sound.reader.SoundReaderApp;
import com.zalvelix.sound.reader.TestSupport;

import app.settings.PreferencesAccessor;
import e.f.d.r.c_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        TestSupport.freshApp();
        app = RuntimeEnvironment.getApplication();
    }

    private void grant(String... permissions) {
        shadowOf(app).grantPermissions(permissions);
    }

    private void installedVersion(String versionName) {
        // Changes the versionName that the package manager reports for this app, which the splash
        // compares with the remote one.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = versionName;
    }

    private SplashActivity start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Five seconds of simulated main-looper time, enough for the normal path to open the next
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return splash;
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static void assertOpensMainScreen(SplashActivity splash) {
        // getNextStartedActivity consumes the intent, so each call returns the following one or
        // null.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("no screen opened", next);
        assertEquals(SoundReaderActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void appStartsAndTheSplashFillsUpThenOpensTheMainScreen() {
        assertNotNull(SoundReaderApp.remoteConfig);
        assertNotNull(SoundReaderApp.appHelper);
        // The config value 5 asserted here is the value launchCount holds after start.
        assertEquals(5, SoundReaderApp.remoteConfig.a("review_count"));
        grant(Manifest.permission.INTERNET, Manifest.permission.WAKE_LOCK,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);

        SplashActivity splash = start();

        assertEquals(5, SoundReaderApp.launchCount);
        // By the end of the five seconds progress has reached at least 10000 and the image shows
        // progressDrawable.
        assertTrue(splash.progress >= 10000);
        assertEquals(splash.progressDrawable, splash.mImgSplash.getDrawable());
        // No dialog appears when the versions match and all four permissions are granted.
        assertNull(ShadowDialog.getLatestDialog());
        assertOpensMainScreen(splash);
    }

    @Test
    public void aNewerMinorVersionForcesTheUpdate() {
        // Per the test name, 0.9.0 is a minor version behind, so the update is forced: the
        // negative button is hidden and nothing opens until the store.
        installedVersion("0.9.0");
        SplashActivity splash = start();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.app_force_update), message(dialog));
        assertEquals(View.GONE, ((MaterialDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        assertNull(shadowOf(splash).getNextStartedActivity());

        ((MaterialDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
    }

    @Test
    public void versionPartsAreComparedAsNumbers() {
        // Overrides b so that ver_name reads 1.10.0, while every other key falls through to
        // super.b.
        SoundReaderApp.remoteConfig = new c_2(app) {
            @Override
            public String b(String key) {
                return "ver_name".equals(key) ? "1.10.0" : super.b(key);
            }
        };
        // As text, 1.9.0 sorts after 1.10.0; compared part by part as numbers, 9 < 10, so the
        // installed version is older and the update is forced.
        installedVersion("1.9.0");
        start();

        assertEquals(app.getString(R.string.app_force_update), message(ShadowDialog.getLatestDialog()));
    }

    @Test
    public void aNewerPatchOffersTheUpdateAndCancelGoesOn() {
        // Per the test name, the remote side is only a newer patch than 1.0, so the update is
        // offered with a cancel button, and cancelling continues to the main screen.
        installedVersion("1.0");
        grant(Manifest.permission.INTERNET, Manifest.permission.WAKE_LOCK,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        SplashActivity splash = start();

        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.app_normal_update), message(dialog));
        assertFalse(splash.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertOpensMainScreen(splash);
    }

    @Test
    public void aDeniedPermissionShowsTheSettingsDialogAndCancelEndsTheApp() {
        // RECORD_AUDIO is left out, so the splash starts DexterActivity from the application to
        // ask for it.
        grant(Manifest.permission.INTERNET, Manifest.permission.WAKE_LOCK, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashActivity splash = start();

        Intent request = shadowOf(app).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), request.getComponent().getClassName());
        ActivityController<DexterActivity> dexter = Robolectric.buildActivity(DexterActivity.class, request).setup();
        ShadowActivity.PermissionsRequest asked = shadowOf(dexter.get()).getLastRequestedPermission();
        // Denies only RECORD_AUDIO and grants the rest, then delivers the answer to
        // DexterActivity.
        int[] results = new int[asked.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = asked.requestedPermissions[i].equals(Manifest.permission.RECORD_AUDIO)
                    ? PackageManager.PERMISSION_DENIED : PackageManager.PERMISSION_GRANTED;
        }
        dexter.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.permission_warning), message(dialog));
        // progressDrawable stays null on this path.
        assertNull(splash.progressDrawable);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        // Drains every started intent and checks that none targets the main screen; an intent
        // without a component is compared as null.
        for (Intent next; (next = shadowOf(splash).getNextStartedActivity()) != null; ) {
            assertFalse(SoundReaderActivity.class.getName().equals(next.getComponent() == null ? null : next.getComponent().getClassName()));
        }
    }

    @Test
    public void theSplashPopupShowsTheInterstitialOnceAndClearsTheFlag() {
        // The stored flag makes start show the interstitial once and then clears it, and the main
        // screen still opens.
        PreferencesAccessor.get(app).setSplashPopup(true);
        grant(Manifest.permission.INTERNET, Manifest.permission.WAKE_LOCK,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        SplashActivity splash = start();

        assertEquals(1, splash.interstitialAd.shown);
        assertEquals(View.VISIBLE, splash.mBlackBg.getVisibility());
        assertFalse(PreferencesAccessor.get(app).isSplashPopup());
        assertOpensMainScreen(splash);
    }
}
