/*
 * Releases the player kept in a Compose state holder, then clears the holder. When a player is
 * present, it is cast to ExoPlayerImpl and torn down in a fixed order. A release line is logged
 * and several of the player's members are shut down. The internal playback thread is sent a
 * release message and waited on. Pending handler work and the listeners bound to the player's
 * looper are dropped, the stored PlaybackInfo is rewritten in steps, and any held Surface is
 * released. The state is set to null whether or not a player was there.
 */
package diet.dietai.core.ui.common.video;

import F2.A_2;
import F2.E_2;

import J2.i_2;

import W2.g;

import android.view.Surface;

import androidx.compose.runtime.MutableState;
import androidx.media3.common.MediaLibraryInfo;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayerImpl;
import androidx.media3.exoplayer.ExoPlayerImplInternal;
import androidx.media3.exoplayer.PlaybackInfo;

import com.google.common.collect.Z3_2;

import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ExoPlayerReleaser {
    /**
     * Shared with the composable that owns the player. release reads it once and nulls it at the
     * end, so a second call finds null and does nothing.
     */
    public final MutableState playerState;

    public ExoPlayerReleaser(v2.c_2 factory, MutableState playerState) {
        this.playerState = playerState;
    }

    public final void release() {
        Player playerOrNull = (Player) this.playerState.getValue();
        if (playerOrNull != null) {
            // The cast assumes the state only ever holds an ExoPlayerImpl. Any other Player
            // implementation makes release throw ClassCastException before anything is torn down.
            ExoPlayerImpl exo = (ExoPlayerImpl) playerOrNull;
            StringBuilder sb = new StringBuilder("Release ");
            // The identity hash, written in hex, tells this player instance apart from others in
            // the log.
            sb.append(Integer.toHexString(System.identityHashCode(exo)));
            sb.append(" [AndroidXMedia3/1.8.0] [");
            sb.append(E_2.a);
            sb.append("] [");
            HashSet hashSet = MediaLibraryInfo.a;
            String registeredModules;
            synchronized (MediaLibraryInfo.class) {
                registeredModules = MediaLibraryInfo.b;
            }
            sb.append(registeredModules);
            sb.append("]");
            F2.a_2.r("ExoPlayerImpl", sb.toString());
            exo.w();
            exo.x.g();
            exo.y.e(false);
            exo.z.e(false);
            ExoPlayerImplInternal internal = exo.k;
            // completed starts as true. When no release message is sent, because C0 is already set
            // or the playback thread is no longer alive, there is no wait and no failure event.
            boolean completed = true;
            // Hand the release to the playback thread and wait for it to finish
            if (!internal.C0 && internal.p.getThread().isAlive()) {
                // C0 is set before the message goes out, so a repeat release through the same
                // internal object skips both the send and the wait.
                internal.C0 = true;
                F2.f future = new F2.f(internal.z);
                internal.m.a(7, future).b();
                // completed takes whatever the future reports after waiting with internal.p0. A
                // false result is the only thing that triggers event 10 below.
                completed = future.b(internal.p0);
            }
            if (!completed) {
                // Event 10 is queued on exo.l only when the wait reported false, and it is queued
                // before exo.l.d() runs.
                exo.l.e(10, new androidx.compose.ui.graphics.colorspace.d_2(13));
            }
            exo.l.d();
            // Passing null to removeCallbacksAndMessages clears every pending callback and message
            // on that handler, so nothing queued earlier runs against the released player.
            exo.j.a.removeCallbacksAndMessages(null);
            W2.d_2 stateChangeRegistry = exo.t;
            i_2 looper = exo.r;
            CopyOnWriteArrayList listeners = (CopyOnWriteArrayList) ((g) stateChangeRegistry).c.b;
            // The list is a CopyOnWriteArrayList, so the iterator walks a snapshot and removing
            // entries inside the loop does not throw ConcurrentModificationException.
            Iterator<W2.c_2> iterator = listeners.iterator();
            while (iterator.hasNext()) {
                W2.c_2 entry = iterator.next();
                // Entries are matched by reference against this player's exo.r object. Each match
                // has c set to true before it leaves the list.
                if (entry.b == looper) {
                    entry.c = true;
                    listeners.remove(entry);
                }
            }
            // Each PlaybackInfo step reads the value the previous step stored in exo.d0, so the
            // order matters: first the copy taken when p is set, then m(..., 1), then c(b), then
            // copying s into q and zeroing r.
            PlaybackInfo info = exo.d0;
            if (info.p) {
                exo.d0 = info.a();
            }
            PlaybackInfo info2 = ExoPlayerImpl.m(exo.d0, 1);
            exo.d0 = info2;
            PlaybackInfo releasedInfo = info2.c(info2.b);
            exo.d0 = releasedInfo;
            releasedInfo.q = releasedInfo.s;
            exo.d0.r = 0L;
            i_2 srcLooper = exo.r;
            A_2 queue = srcLooper.h;
            F2.a_2.j(queue);
            queue.c(new D.g(srcLooper, 7));
            exo.o();
            Surface surface = exo.P;
            // The Surface is released only when one is held, and the field is nulled so the player
            // no longer refers to a released surface.
            if (surface != null) {
                surface.release();
                exo.P = null;
            }
            Z3_2 cues = E2.c_2.b;
        }
        this.playerState.setValue(null);
    }
}
