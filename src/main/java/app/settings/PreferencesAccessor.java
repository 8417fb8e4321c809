/*
 * Reads and writes the app's settings in the default SharedPreferences. Each accessor is tied to
 * one key and returns a fixed default when that key is unset.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferencesAccessor {

    public SharedPreferences preferences;

    public PreferencesAccessor(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Builds a new accessor on every call; all of them read the same default preferences of the
     * context.
     */
    public static PreferencesAccessor get(Context context) {
        return new PreferencesAccessor(context);
    }

    public boolean isAutoRecEnabled() {
        return preferences.getBoolean("pref_auto_rec_mode", false);
    }

    public void setAutoRecEnabled(boolean enabled) {
        // commit writes synchronously and blocks the calling thread until the value is stored.
        preferences.edit().putBoolean("pref_auto_rec_mode", enabled).commit();
    }

    public boolean isSaveTimerUnlocked() {
        return preferences.getBoolean("pref_save_timer_reward", false);
    }

    public boolean isSaveTimerOn() {
        return preferences.getBoolean("pref_save_timer_mode", false);
    }

    public int getSaveTimerSeconds() {
        // Defaults to 60 seconds when no timer length was ever stored.
        return preferences.getInt("pref_save_timer_sec", 60);
    }

    /**
     * 1 is dB(A), 2 is dB(C).
     */
    public int getWeightMode() {
        // Unset means 1, and AudioRecorder.start gives any value but 2 the three-stage preset.
        return preferences.getInt("pref_weight_mode", 1);
    }

    public boolean isRotationEnabled() {
        return preferences.getBoolean("pref_rotation_btn", false);
    }

    public boolean isDecibelInfoEnabled() {
        // This and the notification toggle default to on, unlike the other switches here.
        return preferences.getBoolean("pref_decibel_info", true);
    }

    public boolean isNotificationEnabled() {
        return preferences.getBoolean("pref_notice_info", true);
    }

    public boolean isSplashPopup() {
        return preferences.getBoolean("pref_splash_popup", false);
    }

    public void setSplashPopup(boolean popup) {
        preferences.edit().putBoolean("pref_splash_popup", popup).commit();
    }

    /**
     * 1 to 4: a refresh every 1000, 500, 100 or 2000 ms, 4 also following every audio buffer.
     */
    public int getRefreshRateMode() {
        // Unset gives mode 1.
        return preferences.getInt("pref_refresh_rate", 1);
    }
}
