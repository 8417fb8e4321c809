// Stand-in for Play services Tasks' OnCompleteListener (no Play services here).
package com.google.android.gms.tasks;

import e.f.b.c.k.h_2;

public interface OnCompleteListener<T> {
    void onComplete(h_2<T> task);
}
