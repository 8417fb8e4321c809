package com.zalvelix.sound.reader.data;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.ads.model.Marker;

public class TimerWorker extends Worker {
    public TimerWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Posts a Marker event on each run and always reports success, so the work is never retried.
     */
    @Override
    public ListenableWorker.a_2 g() {
        n.a.a_2.d.b("TimerWorker~~~!!!!", new Object[0]);
        m.a.a.c_2.b().f(new Marker());

        return new ListenableWorker.a_2.c_2();
    }
}
