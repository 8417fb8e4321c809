/*
 * Single callback that the banner ad listeners call after an ad loads.
 */
package app.settings;

public interface AdLoadedListener {
    void onAdLoaded();
}
