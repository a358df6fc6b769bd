/*
 * Measures milliseconds since a start point formed by the lazily computed offset plus
 * offsetMillis; pausedAt stays 0 until it is set, and 0 means not paused.
 */
package diet.dietai.app.di;

import android.os.SystemClock;

import androidx.compose.material3.h0_2;

import java.time.LocalDateTime;

public final class ElapsedTimeClock {

    public long offsetMillis;

    public long pausedAt = 0L;

    public final kotlin.Lazy lazyOffset = I.e_2.x(new h0_2(18));

    // Uses the synced time base when one is set, otherwise the device clock; time since pausedAt is not counted.
    public final long elapsedMillis() {
        long ntpNow = (diet.dietai.core.common.utils.TimeUtils.ntpTimeMillis > 0L && diet.dietai.core.common.utils.TimeUtils.syncedElapsedMillis > 0L)
                ? diet.dietai.core.common.utils.TimeUtils.ntpTimeMillis + (SystemClock.elapsedRealtime() - diet.dietai.core.common.utils.TimeUtils.syncedElapsedMillis)
                : com.google.android.gms.internal.firebase_auth_api.a_2.c(LocalDateTime.now());
        long subtract = ntpNow - ((Number) lazyOffset.getValue()).longValue();
        long start = offsetMillis;
        long now = subtract - start;
        long at = pausedAt;
        // Example: ntpNow 10000, lazy offset 0 and offsetMillis 2000 give now 8000; pausedAt 9000
        // then removes 1000, so 7000 is returned.
        long raw = at > 0L ? now - (ntpNow - at) : now;
        return raw;
    }
}
