/*
 * Background job that, each time it runs, logs an error-level line, posts a new Marker on the
 * default EventBus for any subscribers, and always reports success.
 */
package com.zalvelix.sound.reader.data;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.ads.model.Marker;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class TimerWorker extends Worker {
    public TimerWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public ListenableWorker.Result doWork() {
        Timber.e("TimerWorker~~~!!!!");
        EventBus.getDefault().post(new Marker());

        return ListenableWorker.Result.success();
    }
}
