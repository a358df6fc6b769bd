package diet.dietai.app.di;

import androidx.work.impl.q_2;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.D_2;
import kotlinx.coroutines.N_2;

public final class ScopeFactory {

    /** Creates a new coroutine scope backed by a fresh job. */
    public final kotlinx.coroutines.CoroutineScope createScope() {
        // Each call builds its own job, so cancelling one returned scope leaves the others
        // running.
        CompletableJob job = D_2.d();
        kotlinx.coroutines.CoroutineDispatcher context = N_2.a;
        return D_2.b(q_2.J(K9.d_2.c, job));
    }

    /** A scope of its own for app-wide work, outliving the screen that starts it. */
    public final kotlinx.coroutines.CoroutineScope appCoroutineScope() {
        return createScope();
    }
}
