package dorrarix.app.review;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The rate popup's preferences (file "socrate"): when the app was first seen, how often it was
 * opened and when the popup was last shown (0 while never).
 */
public final class RatePrefs {
    private final SharedPreferences prefs;

    public RatePrefs(Context context) {
        this.prefs = context.getSharedPreferences("socrate", Context.MODE_PRIVATE);
        if (prefs.getLong("installTime", 0L) == 0L) {
            prefs.edit().putLong("installTime", System.currentTimeMillis()).apply();
        }
    }

    public long getInstallTime() {
        return prefs.getLong("installTime", 0L);
    }

    public int getAppOpenTimes() {
        return prefs.getInt("appOpenTimes", 0);
    }

    public long getLastShownTime() {
        return prefs.getLong("lastShownTime", 0L);
    }

    /** Records now as the time the popup was last shown. */
    public void setLastShownTime() {
        prefs.edit().putLong("lastShownTime", System.currentTimeMillis()).apply();
    }

    void countAppOpen() {
        prefs.edit().putInt("appOpenTimes", getAppOpenTimes() + 1).apply();
    }
}
