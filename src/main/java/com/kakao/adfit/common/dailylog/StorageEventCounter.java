/*
 * Keeps the current LogModel in memory and writes the whole model back to a LogFileStore on every
 * change, as long as the store could be reached at construction. The constructor loads the saved
 * model, waiting up to 3 seconds for access; if the store is still unreachable, storage stays null
 * and counting continues in memory only, starting from a fresh model dated by the clock. reset
 * deletes the stored file and starts a new model.
 */
package com.kakao.adfit.common.dailylog;

import android.content.Context;
import android.os.SystemClock;

import com.kakao.adfit.common.util.Clock;

/**
 * 저장소 기반 Log Counter
 */
final public class StorageEventCounter extends EventCounter {
    public final Clock clock;
    public final LogFileStore storage;

    public LogModel model;

    public StorageEventCounter(Context context2, Clock clock2) {
        if (context2 == null) {
            k.n.c.g_2.e("context");
            throw null;
        } else if (clock2 == null) {
            k.n.c.g_2.e("clock");
            throw null;
        } else {
            this.clock = clock2;
            LogFileStore storage = new LogFileStore(context2, this.clock);
            if (storage.canAccess()) {
                this.storage = storage;
                this.model = storage.read();
            } else {
                // 저장소에 접근할 수 있을 때까지 최대 3초 대기
                long toWait = SystemClock.elapsedRealtime() + 3000L;
                // Polls every 100 ms, so about 30 checks at most, and blocks the constructing
                // thread meanwhile.
                while (!storage.canAccess() && SystemClock.elapsedRealtime() < toWait) {
                    SystemClock.sleep(100L);
                }
                if (storage.canAccess()) {
                    this.storage = storage;
                    this.model = storage.read();
                } else {
                    // Access is never retried, so this instance never persists anything.
                    this.storage = null;
                    this.model = new LogModel(this.clock.now());
                }
            }
        }
    }

    public /* synthetic */ StorageEventCounter(Context context2, Clock clock2, int mask, k.n.c.e_2 marker) {
        // Bit 2 of mask replaces clock2 with Clock.Companion.getDefault(); any other mask keeps
        // clock2.
        this(context2, (mask & 2) != 0 ? Clock.Companion.getDefault() : clock2);
    }

    @Override
    public LogModel getModel() {
        return model;
    }

    /**
     * 모델 리셋
     */
    @Override
    public void reset() {
        LogFileStore storage = this.storage;
        if (storage != null) {
            storage.delete();
        }
        this.model = new LogModel(this.clock.now());
    }

    /**
     * 모델 설정
     */
    @Override
    public void setModel(LogModel model2) {
        if (model2 != null) {
            this.model = model2;
            LogFileStore storage = this.storage;
            if (storage != null) {
                // The whole model is written on each change, so every increment costs one full
                // write.
                storage.write2(model2);
            }
        } else {
            k.n.c.g_2.e("log");
            throw null;
        }
    }

    /**
     * 카운트 설정
     */
    @Override
    public void setCount(String adUnitId, String actionId, int count) {
        if (adUnitId == null) {
            k.n.c.g_2.e("adUnitId");
            throw null;
        } else if (actionId != null) {
            LogModel.CounterMap counter = this.model.getCounter(adUnitId);
            counter.setCount(actionId, count);
            // The model was already changed in place by setCount; this call is what persists it.
            setModel(this.model);
        } else {
            k.n.c.g_2.e("actionId");
            throw null;
        }
    }

    /**
     * 카운트 설정값
     */
    @Override
    public int getCount(String adUnitId, String actionId) {
        if (adUnitId == null) {
            k.n.c.g_2.e("adUnitId");
            throw null;
        } else if (actionId != null) {
            // A read can add a "0" entry in memory, which is only persisted by a later setModel
            // call.
            return this.model.getCounter(adUnitId).getCount(actionId);
        } else {
            k.n.c.g_2.e("actionId");
            throw null;
        }
    }
}
