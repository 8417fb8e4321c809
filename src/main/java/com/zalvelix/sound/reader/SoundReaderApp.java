/*
 * Application startup that fills shared static state for other code to read. appContext is stored
 * first. The mobile ads SDK is then set up once under its lock, and crash reporting and a Timber
 * tree are installed. Joda time zone data is loaded once, with a receiver for zone changes, and
 * remote config gets its settings and defaults. Last, a fresh AudioRecorder is created, static
 * fields of a_2 are set, and a_2.e is called with the context. The ads, remote-config and a_2
 * steps each catch their own exceptions so startup goes on; only failing to read zone data aborts
 * it.
 */
package com.zalvelix.sound.reader;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.RemoteException;

import androidx.multidex.MultiDexApplication;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.internal.ads.zzzw;
import com.google.firebase.FirebaseApp;

import app.core.sound.meter.audio.AudioRecorder;
import app.settings.Utils;

import e.f.b.c.a.o;
import e.f.b.c.g.a.aj2;
import e.f.b.c.g.a.h_2;
import e.f.b.c.g.a.ha;
import e.f.b.c.g.a.ma;
import e.f.b.c.g.a.og2;
import e.f.b.c.g.a.r;
import e.f.b.c.g.a.rh2;
import e.f.b.c.g.a.yi2;
import e.f.b.c.g.a.zi2;
import e.f.d.r.c_2;
import e.f.d.r.j_2;
import e.f.d.r.l.m_2;

import io.fabric.sdk.android.Fabric;

import java.io.IOException;

import m.b.a.g_2;

import net.danlew.android.joda.ResourceZoneInfoProvider;
import net.danlew.android.joda.TimeZoneChangedReceiver;

import org.joda.time.JodaTimePermission;

import timber.log.Timber;

public class SoundReaderApp extends MultiDexApplication {
    public static c_2 remoteConfig;
    public static AudioRecorder appHelper;
    public static volatile Context appContext;
    public static InterstitialAd adRequest;
    public static int launchCount;
    public static int sessionCount;
    public static int retryCount;

    public SoundReaderApp() {

    }

    /**
     * Lazily creates the shared recorder on first use, without locking; onCreate later assigns a
     * new AudioRecorder unconditionally, so an instance made here before onCreate is replaced.
     */
    public static AudioRecorder getAppHelper() {
        if (appHelper == null) {
            appHelper = new AudioRecorder();
        }
        return appHelper;
    }

    /**
     * Gets the remote config object through the default FirebaseApp, writes its fetch settings
     * into m_2's preferences while holding m_2.b, then loads defaults from
     * R.xml.remote_config_defaults. Any exception is only printed, so remoteConfig may stay null
     * or lack its defaults.
     */
    public static void initRemoteConfig() {
        try {
            FirebaseApp firebaseApp = FirebaseApp.getInstance();
            firebaseApp.a();
            remoteConfig = firebaseApp.d.a(j_2.class).c();
            long minimumFetchInterval = e.f.d.r.l.k_2.j;
            // Developer mode off, 60 s fetch timeout, default minimum fetch interval.
            m_2 metadataClient = remoteConfig.i;
            synchronized (metadataClient.b) {
                metadataClient.a.edit().putBoolean("is_developer_mode_enabled", false).putLong("fetch_timeout_in_seconds", 60L)
                        .putLong("minimum_fetch_interval_in_seconds", minimumFetchInterval).apply();
            }

            remoteConfig.c(R.xml.remote_config_defaults);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned before the other steps because the a_2.e call and the Utils assignment below
        // read appContext.
        appContext = this;

        // Google AdMob: initialize the Mobile Ads SDK with the AdMob App ID.
        String adAppId = getString(R.string.mobile_ad);
        zi2 adsManager = zi2.c();
        synchronized (adsManager.a) {
            // adsManager.c, checked and set while holding adsManager.a, makes this block run once
            // per adsManager.
            if (!adsManager.c) {
                try {
                    if (ha.b == null) {
                        ha.b = new ha();
                    }
                    ha.b.b(this, adAppId);
                    adsManager.b(this);
                    adsManager.c = true;
                    adsManager.b.d2(new ma());
                    adsManager.b.H0();
                    rh2 settingManager = adsManager.b;
                    yi2 initCallback = new yi2(adsManager, this);
                    settingManager.g7(adAppId, new e.f.b.c.e.b_2<>(initCallback));
                    // The request configuration is forwarded only when its a or b field differs
                    // from -1; a failure there is logged and setup continues.
                    if (adsManager.e_4.a != -1 || adsManager.e_4.b != -1) {
                        o requestConfiguration = adsManager.e_4;
                        try {
                            adsManager.b.O6(new zzzw(requestConfiguration));
                        } catch (RemoteException e1) {
                            e.f.b.c.d.n.n.b_2.i3("Unable to set request configuration parcel.", e1);
                        }
                    }
                    r.a(this);
                    h_2<Boolean> initFlag = r.v2;
                    // When the flag read through og2 is false and adsManager.a() does not end in
                    // "0", aj2 is stored in f after logging that initialization is unavailable
                    // this session.
                    if (!og2.j.f.a(initFlag).booleanValue() && !adsManager.a().endsWith("0")) {
                        e.f.b.c.d.n.n.b_2.H3("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        adsManager.f = new aj2(adsManager);
                    }
                } catch (RemoteException e1) {
                    e.f.b.c.d.n.n.b_2.o3("MobileAdsSettingManager initialization failed", e1);
                }
            }
        }

        //Crashlytics
        Fabric.with(this, new Crashlytics());


        //Timber
        Timber.plant(new Timber.DebugTree() {
            @Override
            public boolean isLoggable(int priority) {
                // Returning false makes this tree drop every log call, so Timber calls elsewhere
                // print nothing.
                return false;
            }

            @Override
            public String createStackElementTag(StackTraceElement element) {
                return "======> " + super.createStackElementTag(element) +
                        ".java" + "(" + element.getLineNumber() + "-Line)";

            }
        });

        // Time zone data
        if (!l.a.a.a.a_2.a) {
            // The flag is set before loading, so this block, including the receiver registration,
            // runs at most once per process.
            l.a.a.a.a_2.a = true;
            try {
                ResourceZoneInfoProvider zoneInfoProvider = new ResourceZoneInfoProvider(this);
                // Joda requires this permission check before replacing the zone provider whenever
                // a security manager is installed.
                SecurityManager securityManager = System.getSecurityManager();
                if (securityManager != null) {
                    securityManager.checkPermission(new JodaTimePermission("DateTimeZone.setProvider"));
                }
                g_2.t(zoneInfoProvider);
                g_2.c.set(zoneInfoProvider);
            } catch (IOException ex) {
                // Unreadable zone data ends startup with an unchecked exception instead of running
                // without zones.
                throw new RuntimeException(
                        "Could not read ZoneInfoMap. You are probably using Proguard wrong.", ex);
            }
            // Listen for time zone changes.
            getApplicationContext().registerReceiver(
                    new TimeZoneChangedReceiver(),
                    new IntentFilter(Intent.ACTION_TIMEZONE_CHANGED));
        }

        // Firebase
        initRemoteConfig();

        // Configure audio recorder.
        appHelper = new AudioRecorder();


        // Failures in this block are printed and ignored; the remaining lines of onCreate still
        // run.
        try {
            m.c.a.a_2.b();
            m.c.a.a_2.d_2 grayTheme = m.c.a.a_2.d_2.BLUE_GREY;
            m.c.a.a_2.d_2 blueTheme = m.c.a.a_2.d_2.BLUE;

            m.c.a.a_2.c_2.a = grayTheme;
            m.c.a.a_2.c_2.b = blueTheme;
            m.c.a.a_2.c_2.c = false;
            m.c.a.a_2.c_2.d = false;
            m.c.a.a_2.e(appContext);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Utils.appContext = appContext.getApplicationContext();

    }
}
