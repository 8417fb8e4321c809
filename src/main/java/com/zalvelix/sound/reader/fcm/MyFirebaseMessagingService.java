/*
 * Handles push messages and token refreshes. A data payload is shown only when notifications are
 * enabled in preferences and its lang matches the device language, or is "all" on a non-Korean
 * device; Chinese also needs a matching country. A non-empty link opens that URI, otherwise the
 * splash screen opens. The two show methods differ only in the tap intent, both create the channel
 * on Android O and later, and both post with id 0, so each new notification replaces the previous
 * one. A new token triggers a subscription to the "notiMassage" topic.
 */
package com.zalvelix.sound.reader.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.zalvelix.sound.reader.R;
import com.zalvelix.sound.reader.ui.activity.SplashActivity;

import e.f.b.c.k.f0;
import e.f.b.c.k.h_2;
import e.f.b.c.k.j_2;
import e.f.d.p.i_2;
import app.settings.PreferencesAccessor;

import java.util.Locale;
import java.util.Random;

import timber.log.Timber;

/**
 * This is a custom {@link FirebaseMessagingService} that we use to override default behaviour.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Messages with an empty data map or no lang are only logged; the notification part of a
     * message is never displayed here, only logged.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Timber.d("From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Timber.d("Message data payload: " + remoteMessage.getData());
            Timber.d("Message data payload: " + remoteMessage.getData().get("title"));
            Timber.d("Message data payload: " + remoteMessage.getData().get("body"));
            Timber.d("Message data payload: " + remoteMessage.getData().get("lang"));
            Timber.d("Message data payload: " + remoteMessage.getData().get("link"));


            // The preference is read on every message, so a change takes effect for the next one.
            if (PreferencesAccessor.get(this).isNotificationEnabled()) {
                String language = remoteMessage.getData().get("lang");
                // Device language and country come from the current resource locale, for example
                // "en" and "US".
                Locale locale = getResources().getConfiguration().locale;
                String systemLanguage = locale.getLanguage();
                String systemCountry = locale.getCountry();


                // Without a target language the message is not shown
                if (language != null)
                {
                    // Example: lang "all" shows on an "en" device but not on a "ko" device, and
                    // there the next branch fails too since "all" never equals a language code, so
                    // Korean devices show only messages whose lang is "ko".
                    if (TextUtils.equals(language, "all") && !TextUtils.equals(systemLanguage, "ko")) {
                        String link = remoteMessage.getData().get("link");

                        // TextUtils.isEmpty treats both a missing link and "" as no link.
                        if (TextUtils.isEmpty(link)) {
                            showNotification(remoteMessage.getData().get("title"), remoteMessage.getData().get("body"));
                        }
                        else {
                            showNotificationWithLink(remoteMessage.getData().get("title"), remoteMessage.getData().get("body"), link);
                        }
                    }
                    else if (TextUtils.equals(language, systemLanguage)) {
                        String link = remoteMessage.getData().get("link");
                         // Chinese messages must also match the country: lang "zh" with country
                         // "TW" shows on a zh-TW device but not on zh-CN, and a missing country
                         // never matches.
                         if (TextUtils.equals(language, "zh")) {
                             if (TextUtils.equals(remoteMessage.getData().get("country"), systemCountry)) {
                                 if (TextUtils.isEmpty(link)) {
                                     showNotification(remoteMessage.getData().get("title"), remoteMessage.getData().get("body"));
                                 }
                                 else {
                                     showNotificationWithLink(remoteMessage.getData().get("title"), remoteMessage.getData().get("body"), link);
                                 }
                             }
                         }
                         else {
                             if (TextUtils.isEmpty(link)) {
                                 showNotification(remoteMessage.getData().get("title"), remoteMessage.getData().get("body"));
                             }
                             else {
                                 showNotificationWithLink(remoteMessage.getData().get("title"), remoteMessage.getData().get("body"), link);
                             }
                         }
                    }
                }
            }
        }

        // Only logged; no notification is built from this part.
        if (remoteMessage.getNotification() != null) {
            Timber.d("Message Notification title: " + remoteMessage.getNotification().getTitle());
            Timber.d("Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
    }

    /**
     * Gets FirebaseMessaging for the default app while holding the class lock, then chains the
     * topic subscription onto its task field c, run on executor j_2.a.
     */
    @Override
    public void onNewToken(String token) {
        Timber.d("NewToken: " + token);
        FirebaseMessaging messaging;
        synchronized (FirebaseMessaging.class) {
            messaging = FirebaseMessaging.getInstance(FirebaseApp.getInstance());
        }
        // Subscribe to the "notiMassage" topic
        h_2<e.f.d.p.x> topicsTask = messaging.c;
        i_2 subscribeContinuation = new i_2("notiMassage");
        f0 task = (f0) topicsTask;
        // A null task raises NullPointerException through throw null, ending the callback; the
        // cast above likewise throws if c is not an f0.
        if (task == null) {
            throw null;
        }
        task.k(j_2.a, subscribeContinuation);
    }

    /**
     * Get notification icon
     *
     * @return icon resource id
     */
    public final int getNotificationIcon() {
        int icon;

        // nextInt(2) gives 0 or 1, so rand is 1 or 2 with equal chance and each smile icon is
        // picked about half the time.
        int rand = new Random().nextInt(2) + 1;
        switch (rand) {
            case 1:
                icon = R.drawable.ic_smile1;
                break;

            case 2:
                icon = R.drawable.ic_smile2;
                break;

            default:
                icon = R.drawable.ic_smile1;
                break;
        }

        return icon;
    }

    /**
     * Tapping opens SplashActivity, clearing any activities above an existing instance; the
     * PendingIntent uses request code 0 and can be sent only once.
     */
    public final void showNotification(String title, String content) {
        // From Android O a notification must name an existing channel, so this branch creates
        // "sound_reader_channel" before posting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent(this, SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
            //create sound uri
            Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            NotificationCompat.Builder mNotificationBuilder = new NotificationCompat.Builder(this, "sound_reader_channel");
            // The large icon is decoded from one of the two randomly chosen drawables each time.
            mNotificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), getNotificationIcon()));
            mNotificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
            mNotificationBuilder.setContentTitle(title);
            mNotificationBuilder.setContentText(content);
            // BigTextStyle lets the expanded notification show the full content text instead of
            // one truncated line.
            NotificationCompat.BigTextStyle h = new NotificationCompat.BigTextStyle();
            h.bigText(content);
            mNotificationBuilder.setStyle(h);
            mNotificationBuilder.setAutoCancel(true);
            // Ignored on Android O and later, where the channel's sound below applies instead.
            mNotificationBuilder.setSound(soundUri);
            mNotificationBuilder.setContentIntent(pendingIntent);
            mNotificationBuilder.setColor(ContextCompat.getColor(this, R.color.light_blue_800));

            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel("sound_reader_channel", getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
            // Configure notification channel.
            channel.setDescription(getString(R.string.app_name));
            channel.enableVibration(false);
            channel.setSound(soundUri, null);
            channel.setShowBadge(true);
            // Creating a channel whose id already exists does not change its sound, vibration or
            // importance, so the settings above only take effect the first time; later calls can
            // still update the name and description.
            notificationManager.createNotificationChannel(channel);

            // Every notification uses id 0, so a new one replaces the one still shown.
            notificationManager.notify(0,
                    mNotificationBuilder.build());
        } else {
            Intent intent = new Intent(this, SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
            //create sound uri
            Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            // Below Android O channels do not exist, so the id is null and the builder's own sound
            // is used.
            NotificationCompat.Builder mNotificationBuilder = new NotificationCompat.Builder(this, null);
            mNotificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), getNotificationIcon()));
            mNotificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
            mNotificationBuilder.setContentTitle(title);
            mNotificationBuilder.setContentText(content);
            NotificationCompat.BigTextStyle h = new NotificationCompat.BigTextStyle();
            h.bigText(content);
            mNotificationBuilder.setStyle(h);
            mNotificationBuilder.setAutoCancel(true);
            mNotificationBuilder.setSound(soundUri);
            mNotificationBuilder.setContentIntent(pendingIntent);
            mNotificationBuilder.setColor(ContextCompat.getColor(this, R.color.light_blue_800));

            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.notify(0,
                    mNotificationBuilder.build());
        }
    }


    /**
     * Same as showNotification except that tapping sends ACTION_VIEW for link; Uri.parse accepts
     * any string, and the app that handles it is resolved when the user taps.
     */
    public final void showNotificationWithLink(String title, String content, String link) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(link));

            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
            //create sound uri
            Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            NotificationCompat.Builder mNotificationBuilder = new NotificationCompat.Builder(this, "sound_reader_channel");
            mNotificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), getNotificationIcon()));
            mNotificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
            mNotificationBuilder.setContentTitle(title);
            mNotificationBuilder.setContentText(content);
            NotificationCompat.BigTextStyle h = new NotificationCompat.BigTextStyle();
            h.bigText(content);
            mNotificationBuilder.setStyle(h);
            mNotificationBuilder.setAutoCancel(true);
            mNotificationBuilder.setSound(soundUri);
            mNotificationBuilder.setContentIntent(pendingIntent);
            mNotificationBuilder.setColor(ContextCompat.getColor(this, R.color.light_blue_800));

            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel("sound_reader_channel", getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
            // Configure notification channel.
            channel.setDescription(getString(R.string.app_name));
            channel.enableVibration(false);
            channel.setSound(soundUri, null);
            channel.setShowBadge(true);
            // As above, an existing channel keeps its first sound and importance.
            notificationManager.createNotificationChannel(channel);

            // Id 0 is shared with showNotification, so a link notification and a plain one replace
            // each other.
            notificationManager.notify(0,
                    mNotificationBuilder.build());
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(link));

            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
            //create sound uri
            Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            // Null channel id for devices below Android O, where the builder's sound and settings
            // apply directly.
            NotificationCompat.Builder mNotificationBuilder = new NotificationCompat.Builder(this, null);
            mNotificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), getNotificationIcon()));
            mNotificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
            mNotificationBuilder.setContentTitle(title);
            mNotificationBuilder.setContentText(content);
            NotificationCompat.BigTextStyle h = new NotificationCompat.BigTextStyle();
            h.bigText(content);
            mNotificationBuilder.setStyle(h);
            mNotificationBuilder.setAutoCancel(true);
            mNotificationBuilder.setSound(soundUri);
            mNotificationBuilder.setContentIntent(pendingIntent);
            mNotificationBuilder.setColor(ContextCompat.getColor(this, R.color.light_blue_800));

            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.notify(0,
                    mNotificationBuilder.build());
        }
    }
}
