/*
 * Drives MyFirebaseMessagingService with hand-built message and token intents, then inspects what
 * it posts through the shadow NotificationManager. Each deliver call builds a new service
 * instance, so only the intent, the device locale and the stored preferences decide the outcome.
 * Posted notifications stay in the shadow manager for the whole test, which is why one test
 * cancels them before checking again.
 */
package com.zalvelix.sound.reader.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.zalvelix.sound.reader.ui.activity.SplashActivity;

import app.settings.PreferencesAccessor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private Application app;
    private NotificationManager notifications;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private List<Notification> deliver(String lang, String country, String link) {
        // The extras form a topic data message with a title and body. lang, country and link are
        // added only when given, so null tests a message that lacks that key.
        Intent message = new Intent(FirebaseMessagingService.ACTION_MESSAGE)
                .putExtra("from", "/topics/notiMassage").putExtra("title", "Hello").putExtra("body", "News")
                .putExtra("gcm.notification.title", "Hello");
        if (lang != null) message.putExtra("lang", lang);
        if (country != null) message.putExtra("country", country);
        if (link != null) message.putExtra("link", link);
        // startCommand with flags 0 and start id 1 hands the intent to the service, as the
        // platform would.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
        return shadowOf(notifications).getAllNotifications();
    }

    @Test
    public void aMessageForAllPostsANotificationThatOpensTheAppOrTheLink() {
        Notification notification = deliver("all", null, null).get(0);
        // The notification uses the app's channel, the message title, and the body as big text.
        // With no link, a tap opens SplashActivity.
        assertEquals("sound_reader_channel", notification.getChannelId());
        assertEquals("Hello", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("News", notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), opens.getComponent().getClassName());

        // "en" matches Robolectric's default English locale, and a link turns the tap into an
        // ACTION_VIEW of that address.
        notification = deliver("en", null, "https://example.com/news").get(0);
        opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, opens.getAction());
        assertEquals("https://example.com/news", opens.getDataString());
    }

    @Test
    public void messagesForOtherLanguagesOrWithNoticesOffPostNothing() {
        assertTrue(deliver("ja", null, null).isEmpty());
        assertTrue(deliver(null, null, null).isEmpty());
        // commit writes synchronously, so the next delivery already sees notices turned off.
        PreferencesAccessor.get(app).preferences.edit().putBoolean("pref_notice_info", false).commit();
        assertTrue(deliver("all", null, null).isEmpty());
    }

    @Test
    public void koreanDevicesSkipAllAndChineseNeedsTheCountry() {
        // Qualifiers switch the device locale. On ko-KR a message for all is skipped, and only one
        // for ko posts.
        RuntimeEnvironment.setQualifiers("ko-rKR");
        assertTrue(deliver("all", null, null).isEmpty());
        assertEquals(1, deliver("ko", null, null).size());

        RuntimeEnvironment.setQualifiers("zh-rTW");
        // The Korean notification is cleared first, because the shadow manager keeps everything
        // posted in the test.
        notifications.cancelAll();
        // For zh the country must match as well, so a CN message is dropped on a zh-TW device.
        assertTrue(deliver("zh", "CN", null).isEmpty());
        assertEquals(1, deliver("zh", "TW", null).size());
    }

    @Test
    public void aNewTokenSubscribesToTheNoticeTopic() {
        Intent token = new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", "abc");
        Robolectric.buildService(MyFirebaseMessagingService.class, token).create().startCommand(0, 1);
        // Idling runs the main-looper work the token handler posts, before the subscribed topics
        // are checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(FirebaseMessaging.getInstance(FirebaseApp.getInstance()).c.getResult().topics.contains("notiMassage"));
    }
}
