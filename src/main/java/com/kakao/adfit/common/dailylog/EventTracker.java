/*
 * Counts ad events per ad unit and action id by queueing each increment onto a one-thread
 * executor, where a file-backed StorageEventCounter is built on first use and then read and
 * written only from that worker thread. Companion.getInstance creates the single tracker from the
 * application context with double-checked locking on the volatile instance field. Failures inside
 * queued work go to ErrorReporter, while failures to queue are swallowed so callers never see
 * them.
 */
package com.kakao.adfit.common.dailylog;

import android.content.Context;

import com.kakao.adfit.common.crash.ErrorReporter;
import com.kakao.adfit.common.util.Logger;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import k.n.c.m_2;
import k.n.c.p;

/**
 * 이벤트 추적 Singleton
 */
public final class EventTracker {
    public static final String SR_CODE_1 = "SR001";
    public static final String SR_CODE_2 = "SR002";
    public final static String SR_CODE_3 = "SR003";
    public final static String SR_CODE_4 = "SR004";
    public final static String SR_CODE_5 = "SR005";

    public static final String AC_CODE_1 = "AC001";
    public static final String AC_CODE_2 = "AC002";

    public static final String AR_CODE_1 = "AR001";
    public static final String AR_CODE_2 = "AR002";
    public static final String AR_CODE_3 = "AR003";
    public static final String AR_CODE_4 = "AR004";

    public static final String AP_CODE_1 = "AP001";
    public static final String AP_CODE_2 = "AP002";
    public static final String AP_CODE_3 = "AP003";
    public static final String AP_CODE_4 = "AP004";

    // 지연로딩되는 storage 프로퍼티
    public static final k.q.h_2[] delegates = new k.q.h_2[]{new m_2(p.a(EventTracker.class), "storage", "getStorage()Lcom/kakao/adfit/common/sal/Storage;")};
    /**
     * Holder for the StorageEventCounter, read through getStorage with getValue; the
     * StorageFactory below is what builds the counter.
     */
    public final k.c_2 storage;

    public static final Companion COMPANION = new Companion((k.n.c.e_2) null);

    /**
     * Volatile so the unlocked fast path in Companion.getInstance sees a fully constructed
     * tracker.
     */
    public static volatile EventTracker instance;
    /**
     * One worker thread at most, so increments run one at a time in queue order;
     * EventCounter.increment reads and then writes the count, and without this ordering two
     * increments could both read the same value.
     */
    public final ThreadPoolExecutor executor;

    /**
     * 지연 생성된 Storage 반환
     */
    private final StorageEventCounter getStorage() {
        k.c_2 storage = this.storage;
        k.q.h_2 property = delegates[0];
        return (StorageEventCounter) storage.getValue();
    }

    public final void flush() {
    }

    /**
     * Log 카운트 증가를 비동기로 처리
     */
    public final void incrementCount(final String adUnitId, final String actionId) {
        // Null arguments throw NullPointerException on the caller's thread, before anything is
        // queued.
        if (adUnitId == null) {
            k.n.c.g_2.e("adUnitId");
            throw null;
        } else if (actionId == null) {
            k.n.c.g_2.e("actionId");
            throw null;
        } else {
            // If execute throws, for example because the executor rejects the task, the increment
            // is dropped without notice.
            try {
                getExecutor(this).execute(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            // getStorage is first reached here on the worker thread, so the
                            // counter's construction, which can block for up to 3 seconds waiting
                            // for storage, never blocks the caller.
                            EventTracker.getStorage2(EventTracker.this).increment(adUnitId, actionId);

                            Logger.debug(adUnitId + ", " + actionId + " inc");

                        } catch (Throwable e) {
                            // Any failure while counting or persisting is reported and the worker
                            // thread keeps serving later tasks.
                            ErrorReporter.getInstance().report(e);
                        }
                    }

                });

            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * executor에서 비동기로 실행 - 오류는 보고
     */
    private final void runAsync(final k.n.b.a_2<k.j_2> block) {
        try {
            getExecutor(this).execute(new ActionRunnable(block));
        } catch (Throwable ignored) {
        }
    }

    /**
     * executor에서 실행하고 지정한 시간(ms)까지 결과를 기다림
     */
    private final <T> T runWithTimeout(long timeout, k.n.b.a_2<? extends T> block)
            throws InterruptedException, ExecutionException, TimeoutException {
        return (T) getExecutor(this).submit(new ActionCallable(block)).get(timeout, TimeUnit.MILLISECONDS);
    }

    /**
     * 현재는 항상 -1 반환
     */
    public final int getCount(String adUnitId, String actionId) {
        if (adUnitId == null) {
            k.n.c.g_2.e("adUnitId");
            throw null;
        } else if (actionId != null) {
            return -1;
        } else {
            k.n.c.g_2.e("actionId");
            throw null;
        }

    }

    public static final EventTracker getInstance() {
        return instance;
    }

    public static final void setInstance(EventTracker instance) {
        EventTracker.instance = instance;
    }

    /**
     * Static accessor used from the anonymous Runnable and the nested classes to reach the private
     * storage.
     */
    public static final StorageEventCounter getStorage2(EventTracker tracker) {
        return tracker.getStorage();
    }

    public static final ThreadPoolExecutor getExecutor(EventTracker tracker) {
        return tracker.executor;
    }

    /**
     * Function0 결과를 반환하는 Callable
     */
    private static final class ActionCallable implements Callable {
        private final k.n.b.a_2 block;

        @Override
        public final Object call() {
            return block.invoke();
        }

        public ActionCallable(k.n.b.a_2 block) {
            this.block = block;
        }
    }

    /**
     * Storage 정리 Callable
     */
    private static final class ClearCallable implements Callable {
        private final EventTracker tracker;

        @Override
        public final Object call() {
            EventTracker.getStorage2(tracker).reset();
            return k.j_2.a;
        }

        public ClearCallable(EventTracker tracker) {
            this.tracker = tracker;
        }
    }

    /**
     * 카운트 조회 Callable
     */
    private static final class CountCallable implements Callable {
        private final EventTracker tracker;
        private final String adUnitId;
        private final String actionId;

        @Override
        public final Object call() {
            return EventTracker.getStorage2(tracker).getCount(adUnitId, actionId);
        }

        public CountCallable(EventTracker tracker, String adUnitId, String actionId) {
            this.tracker = tracker;
            this.adUnitId = adUnitId;
            this.actionId = actionId;
        }
    }

    /**
     * Function0 실행 Runnable - 오류는 보고
     */
    private static final class ActionRunnable implements Runnable {
        private final k.n.b.a_2 block;

        @Override
        public final void run() {
            try {
                block.invoke();

            } catch (Throwable e) {
                ErrorReporter.getInstance().report(e);
            }
        }

        public ActionRunnable(k.n.b.a_2 block) {
            this.block = block;
        }
    }

    /**
     * Storage 지연 생성
     */
    private final static class StorageFactory extends k.n.c.h_2 implements k.n.b.a_2<StorageEventCounter> {
        /**
         * Builds the StorageEventCounter when the storage holder is first read.
         */
        private final Context context;

        public final StorageEventCounter create() {
            // Mask 2 sets bit 2, so StorageEventCounter's synthetic constructor ignores the null
            // clock and uses Clock.Companion.getDefault().
            return new StorageEventCounter(context, null, 2, null);
        }

        public StorageFactory(Context context) {
            super(0);
            this.context = context;
        }

        @Override
        public Object invoke() {
            return create();
        }
    }

    /**
     * Singleton 생성 - double-checked locking
     */
    public static final class Companion {
        public Companion() {
        }

        /**
         * A null context throws NullPointerException even if the tracker already exists.
         */
        public final EventTracker getInstance(Context context) {
            if (context == null) {
                k.n.c.g_2.e("context");
                throw null;
            }

            // Unlocked fast path, so once the tracker exists each call returns it without
            // synchronizing.
            EventTracker current = EventTracker.getInstance();
            if (current != null) {
                return current;
            }
            synchronized (this) {
                // Checked again under the lock so two threads that both missed the fast path build
                // only one tracker.
                if (EventTracker.getInstance() == null) {
                    // Stores the application context rather than the caller's context, so a
                    // short-lived context such as an Activity is not kept by the singleton.
                    Context app = context.getApplicationContext();
                    EventTracker.setInstance(new EventTracker(app, (k.n.c.e_2) null));
                }
                // Re-read after the lock; it is set by now, so the else branch is only a guard.
                EventTracker current2 = EventTracker.getInstance();
                if (current2 != null) {
                    return current2;
                } else {
                    k.n.c.g_2.d();
                    throw null;
                }
            }
        }

        public Companion(k.n.c.e_2 marker) {
            this();
        }
    }

    public EventTracker(Context context) {
        // Zero core threads, one maximum and an unbounded queue: execute starts one worker when
        // none is running, queues the rest behind it, and the worker exits after 20 idle seconds.
        this.executor = new ThreadPoolExecutor(
                0, 1,
                20L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>());

        // The factory runs on first access, so constructing the tracker does not create the
        // StorageEventCounter.
        this.storage = new k.f_2<StorageEventCounter>(
                new StorageFactory(context),
                null,
                2);
    }

    /**
     * Marker parameter only; forwards to the one-argument constructor.
     */
    public /* synthetic */ EventTracker(Context context, k.n.c.e_2 marker) {
        this(context);
    }
}
