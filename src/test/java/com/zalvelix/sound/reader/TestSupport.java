package com.zalvelix.sound.reader;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.zalvelix.sound.reader.room.SoundDataRoomDatabase;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

/**
 * What the tests share: a fresh database and WorkManager per test, and waiting on the main looper.
 */
public final class TestSupport {
    private TestSupport() {
    }

    /**
     * Each test gets its own database, view models and WorkManager, as each gets its own application.
     */
    public static void freshApp() throws ReflectiveOperationException {
        // The view model factory keeps the first application it was given; a test has its own.
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        // The field is static, so it is read from a null instance; clearing it makes the next
        // factory lookup use this test's application.
        factory.setAccessible(true);
        factory.set(null, null);
        // Close and drop the previous test's database so the next access opens one for this
        // application.
        if (SoundDataRoomDatabase.instance != null) {
            SoundDataRoomDatabase.instance.close();
            SoundDataRoomDatabase.instance = null;
        }
        // SoundFiles keeps the storage folder of the first test that loads it: all share one.
        ShadowEnvironment.setExternalStorageDirectory(new File("target/test-storage").getAbsoluteFile().toPath());
        // WorkManager refuses a second initialize while a singleton is set; clearing the delegate
        // first lets each test start its own.
        WorkManagerImpl.setDelegate(null);
        WorkManager.initialize(RuntimeEnvironment.getApplication(), new Configuration.Builder().build());
    }

    /**
     * Runs the main looper until the condition holds, for at most five seconds.
     */
    public static void until(Callable<Boolean> condition) throws Exception {
        // Up to 250 rounds of 20 ms of looper time, about five seconds.
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.call()) return;
            // Real time passes too, so threads outside the looper can deliver their results before
            // the next check.
            Thread.sleep(20);
        }
        fail("condition not met in time");
    }

    /**
     * The first value of the LiveData that passes the test.
     */
    public static <T> T await(LiveData<T> liveData, Predicate<T> test) throws Exception {
        AtomicReference<T> value = new AtomicReference<>();
        AtomicBoolean found = new AtomicBoolean();
        // Values that fail the test are ignored, so an earlier value, such as the list before an
        // insert, does not end the wait.
        Observer<T> observer = v -> {
                if (test.test(v)) {
                value.set(v);
                found.set(true);
            }
        };
        liveData.observeForever(observer);
        try {
            until(found::get);
        } finally {
            // Removed even when the wait fails, so the observer does not linger into later steps.
            liveData.removeObserver(observer);
        }
        return value.get();
    }

    /**
     * The screen's scrolling content starts at or below its toolbar, whatever margins the code gives it.
     */
    public static void assertBelowToolbar(Activity activity, View content) {
        View toolbar = activity.findViewById(R.id.toolbar);
        int[] bar = new int[2];
        int[] top = new int[2];
        toolbar.getLocationInWindow(bar);
        content.getLocationInWindow(top);
        // A toolbar of zero height would pass the position check trivially, so its height must be
        // positive.
        assertTrue("content under the toolbar", toolbar.getHeight() > 0 && top[1] >= bar[1] + toolbar.getHeight());
    }

    /**
     * A tap, and the main-looper work it posts (ButterKnife takes clicks again only after that).
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the database work off the main thread, as the app does, and waits for it.
     */
    public static void offMain(Runnable work) throws InterruptedException {
        // An exception inside the work ends only that thread; join still returns normally.
        Thread thread = new Thread(work);
        thread.start();
        thread.join();
    }
}
