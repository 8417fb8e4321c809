/*
 * Exercises daily event counting, log upload, crash reporting, the installation id and the
 * in-memory recent log under Robolectric. setUp replaces the shared static request queue with one
 * that has no cache and whose network records each request in sent and answers 200. It also resets
 * the singletons and caches the code keeps between calls, so each test starts from empty state.
 * Uploads run on the queue's own thread, so tests wait for them with until, which idles the main
 * looper between checks.
 */
package com.kakao.adfit.common;

import static com.zalvelix.sound.reader.TestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.android.volley.Network;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.NoCache;
import com.kakao.adfit.ads.RequestQueues;
import com.kakao.adfit.common.dailylog.EventTracker;
import com.kakao.adfit.common.dailylog.LogModel;
import com.kakao.adfit.common.dailylog.LogWriter;
import com.kakao.adfit.common.dailylog.StorageEventCounter;
import com.kakao.adfit.common.diagnostics.CrashHandler;
import com.kakao.adfit.common.diagnostics.CrashReport;
import com.kakao.adfit.common.diagnostics.CrashReporter;
import com.kakao.adfit.common.diagnostics.InstallationId;
import com.kakao.adfit.common.diagnostics.LogBuffer;
import com.kakao.adfit.common.diagnostics.LogEntry;
import com.kakao.adfit.common.diagnostics.ReportField;
import com.kakao.adfit.common.util.Clock;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class AdFitTest {
    private Application app;
    /**
     * The queue's network thread writes this list and the test thread reads it, so it has to be a
     * thread-safe list.
     */
    private final List<Request<?>> sent = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The requests go to a network that only records them.
        Network network = request -> {
            sent.add(request);
            return new NetworkResponse(200, "ok".getBytes(StandardCharsets.UTF_8), false, 0, Collections.emptyList());
        };
        // This queue has one network thread and no cache. Code under test posts to this static
        // field, so the queue must be set and started before any test sends.
        RequestQueues.queue = new RequestQueue(new NoCache(), network, 1);
        RequestQueues.queue.start();
        // These statics can carry over from an earlier test. They are cleared so that counts, the
        // reporter's setup, the cached id and buffered log lines do not leak between tests.
        EventTracker.setInstance(null);
        CrashReporter.getInstance().initialized = false;
        InstallationId.installationId = null;
        LogBuffer.clear();
    }

    @After
    public void tearDown() {
        // Stops the queue's dispatcher threads so they do not outlive the test.
        RequestQueues.queue.stop();
        RequestQueues.queue = null;
    }

    /**
     * A clock frozen at the given time, so a counter built with it sees exactly that time.
     */
    private static Clock clockAt(long time) {
        return new Clock() {
            @Override
            public long now() {
                return time;
            }
        };
    }

    @Test
    public void trackedCountsPersistUntilReset() throws Exception {
        EventTracker tracker = EventTracker.COMPANION.getInstance(app);
        tracker.incrementCount("unit", EventTracker.AC_CODE_1);
        tracker.incrementCount("unit", EventTracker.AC_CODE_1);
        // The increments are stored asynchronously, so the test polls with a new counter each
        // time. Reading through a fresh instance shows the count was persisted and not only held
        // in memory.
        until(() -> new StorageEventCounter(app, Clock.Companion.getDefault()).getCount("unit", EventTracker.AC_CODE_1) == 2);

        StorageEventCounter counter = new StorageEventCounter(app, Clock.Companion.getDefault());
        // A code that was never incremented reads as 0.
        assertEquals(0, counter.getCount("unit", EventTracker.AC_CODE_2));
        counter.reset();
        // After reset, even the code counted twice reads 0 from a fresh counter.
        assertEquals(0, new StorageEventCounter(app, Clock.Companion.getDefault()).getCount("unit", EventTracker.AC_CODE_1));
    }

    @Test
    public void countersStoreTextAndReadUnseenOrBadValuesAsZero() {
        LogModel.CounterMap counter = new LogModel(0).getCounter("unit");
        // Counts are held as text: an unseen key reads as the number 0 and as the text "0".
        assertEquals(0, counter.getCount("seen"));
        assertEquals("0", counter.get("seen"));
        counter.setCount("clicks", 12);
        assertEquals("12", counter.get("clicks"));
        counter.put("bad", "twelve");
        assertEquals(0, counter.getCount("bad"));
        // 2147483648 is one past Integer.MAX_VALUE, so, like the non-number above, it reads as 0
        // instead of throwing.
        counter.put("big", "2147483648");
        assertEquals(0, counter.getCount("big"));
    }

    @Test
    public void onlyAModelFromThePastWeekIsSentAsJsonWithoutRetries() throws Exception {
        long now = System.currentTimeMillis();
        // Eight days old, which is older than the past week, so save refuses it with false and it
        // is never sent.
        LogModel old = new LogModel(now - 8L * 24 * 60 * 60 * 1000);
        old.getCounter("unit").setCount(EventTracker.SR_CODE_1, 3);
        LogWriter writer = new LogWriter(app);
        assertFalse(writer.save(old));

        // A model obtained through a counter on a clock set to now is recent enough to be accepted
        // and sent.
        LogModel recent = new StorageEventCounter(app, clockAt(now)).getModel();
        recent.getCounter("unit").setCount(EventTracker.SR_CODE_1, 3);
        assertTrue(writer.save(recent));
        until(() -> sent.size() == 1);
        Request<?> request = sent.get(0);
        assertEquals(Request.Method.POST, request.getMethod());
        assertEquals("application/json", request.getBodyContentType());
        assertEquals(0, request.getRetryPolicy().getCurrentRetryCount());
        String body = new String(request.getBody(), StandardCharsets.UTF_8);
        // The counter map is serialized as a nested JSON object keyed by unit, with the count as
        // the string "3".
        assertTrue(body, body.contains("\"unit\":{\"SR001\":\"3\"}"));
    }

    @Test
    public void anOfflineCrashIsStoredAndSentOnceOnlineWithoutItsReferer() throws Exception {
        CrashReporter reporter = CrashReporter.getInstance();
        // Calling init and then installHandler makes CrashHandler the default uncaught-exception
        // handler, as the next assertion checks.
        reporter.init(app);
        reporter.installHandler();
        assertEquals(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network puts the device offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        File stored = new File(app.getFilesDir(), CrashReporter.CRASH_INFO_FILE);

        CrashReport withoutService = new CrashReport();
        withoutService.put(ReportField.STACK_TRACE, "trace");
        reporter.report(withoutService);
        // A report holding only a stack trace is not written to the crash file.
        assertFalse(stored.exists());

        LogBuffer.append("last log line");
        // Invoking the handler directly runs the crash path without ending the test thread. While
        // offline, the report is stored with the package name as service, the stack trace, the
        // buffered log text and an installation id, and nothing is sent.
        CrashHandler.getInstance().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        assertTrue(stored.exists());
        CrashReport saved = reporter.crashStore.load(CrashReporter.CRASH_INFO_FILE);
        assertEquals(app.getPackageName(), saved.getValue(ReportField.SERVICE));
        assertTrue(saved.getValue(ReportField.STACK_TRACE).contains("boom"));
        assertEquals("last log line\n", saved.getValue(ReportField.LOGCAT));
        assertNotNull(saved.getValue(ReportField.INSTALLATION_ID));
        assertTrue(sent.isEmpty());

        // A referer is added to the stored report and saved back, so the later send can be checked
        // for where the referer ends up.
        saved.put(ReportField.REFERER, "crash-referer");
        reporter.crashStore.save(saved, CrashReporter.CRASH_INFO_FILE);
        shadowOf(connectivity).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
        // Back online, report(null) sends the stored crash and deletes the file. The referer goes
        // out as a REFERER header and is left out of the form-encoded body.
        reporter.report(null);
        assertFalse(stored.exists());
        until(() -> sent.size() == 1);
        String body = new String(sent.get(0).getBody(), StandardCharsets.UTF_8);
        assertTrue(body, body.contains("service=" + app.getPackageName()));
        assertFalse(body, body.contains("referer"));
        assertEquals("crash-referer", sent.get(0).getHeaders().get("REFERER"));

        // While online, the crash is still written to the file first and removed only after the
        // request is sent. So the file exists right away and disappears once the second request is
        // recorded.
        CrashHandler.getInstance().uncaughtException(Thread.currentThread(), new IllegalStateException("online"));
        assertTrue("kept until the server takes it", stored.exists());
        until(() -> sent.size() == 2 && !stored.exists());
    }

    @Test
    public void theInstallationIdStaysTheSameAcrossReads() {
        String id = InstallationId.getInstallationId(app);
        assertNotNull(id);
        // Clearing the cached value forces a reread, and that reread must give the same id, so the
        // id is persisted and not regenerated.
        InstallationId.installationId = null;
        assertEquals(id, InstallationId.getInstallationId(app));
    }

    @Test
    public void theRecentLogKeepsFiftyEntriesFromTheLastThreeMinutes() {
        for (int i = 0; i < 55; i++) LogBuffer.append("line " + i);
        assertEquals(50, LogBuffer.entries.size());
        assertEquals("line 5", LogBuffer.entries.get(0).getMessage());

        // An entry dated just past MAX_AGE_MILLIS is inserted by hand, and getRecentLog filters it
        // out by its age.
        LogBuffer.entries.add(10, new LogEntry("old") {
            @Override
            public Date getDate() {
                return new Date(System.currentTimeMillis() - LogBuffer.MAX_AGE_MILLIS - 1000);
            }
        });
        assertFalse(LogBuffer.getRecentLog().contains("old"));
        LogBuffer.append("new");
        assertEquals("line 6", LogBuffer.entries.get(0).getMessage());
        assertEquals(50, LogBuffer.entries.size());
        // Each entry is followed by a newline in the joined text.
        assertTrue(LogBuffer.getRecentLog().endsWith("line 54\nnew\n"));
    }
}
