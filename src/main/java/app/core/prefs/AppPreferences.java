/*
 * Reads and writes four keys of the SharedPreferences it wraps. Main's onCreate fills the static
 * instance with the private "obroto" file, so other code reaches the same store through it.
 */
package app.core.prefs;

import android.content.SharedPreferences;

/**
 * The app's stored settings; Main gives the shared instance its storage when it starts.
 */
public final class AppPreferences {
    public static AppPreferences instance;

    private final SharedPreferences preferences;

    public AppPreferences(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    public Integer getUserId() {
        // Gives 0 when no user id has been stored.
        return preferences.getInt("USER_ID", 0);
    }

    public void setAccountStatus(int status) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read straight after already sees the new status.
        preferences.edit().putInt("ACCOUNT_STATUS", status).apply();
    }

    public Boolean isNotificationsDisabled() {
        return preferences.getBoolean("NOTIFICATIONS_DISABLED", false);
    }

    public void setFcmToken(String token) {
        preferences.edit().putString("FCM_TOKEN", token).apply();
    }
}
