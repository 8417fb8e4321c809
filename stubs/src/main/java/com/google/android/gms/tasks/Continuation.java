// Stand-in for Play services Tasks' Continuation (no Play services here).
package com.google.android.gms.tasks;

import e.f.b.c.k.h_2;

public interface Continuation<T, R> {
    R then(h_2<T> task) throws Exception;
}
