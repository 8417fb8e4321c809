// Stand-in for Firebase Messaging (no Firebase server here): c = the task of the topic subscriber.
package com.google.firebase.messaging;

import com.google.firebase.FirebaseApp;

import e.f.b.c.k.f0;
import e.f.b.c.k.h_2;
import e.f.d.p.x;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    public final h_2<x> c = f0.forResult(new x());

    public static synchronized FirebaseMessaging getInstance(FirebaseApp app) {
        if (instance == null) instance = new FirebaseMessaging();
        return instance;
    }
}
