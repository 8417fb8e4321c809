// Stand-in for a piece of the Google Mobile Ads SDK's start-up (R8 name); no ad server exists here.
// The parcel that carries a request configuration.
package com.google.android.gms.internal.ads;

import e.f.b.c.a.o;

public class zzzw {
    public final o configuration;

    public zzzw(o configuration) {
        this.configuration = configuration;
    }
}
