// Stand-in for Google Mobile Ads' AdSize: a = width, b = height, both in dp.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    public final int a;
    public final int b;

    public AdSize(int width, int height) {
        this.a = width;
        this.b = height;
    }
}
