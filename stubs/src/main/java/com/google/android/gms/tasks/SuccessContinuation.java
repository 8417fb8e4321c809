// Stand-in for Play services Tasks' SuccessContinuation (no Play services here).
package com.google.android.gms.tasks;

import e.f.b.c.k.h_2;

public interface SuccessContinuation<T, R> {
    h_2<R> then(T result) throws Exception;
}
