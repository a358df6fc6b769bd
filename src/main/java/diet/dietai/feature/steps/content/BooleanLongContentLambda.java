package diet.dietai.feature.steps.content;

/**
 * Composable scope that calls eventTimeStep again with the captured flag, time and callback. The
 * flags are fixed at 1.
 */
public final class BooleanLongContentLambda implements t9.n_2 {
    public final boolean flag;
    public final long time;
    public final t9.k_2 callback;

    public BooleanLongContentLambda(boolean flag, long time, t9.k_2 callback, int unused) {
        this.flag = flag;
        this.time = time;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj;
        ((Integer) obj2).intValue();
        StepContentKt.eventTimeStep(this.flag, this.time, this.callback, composer, androidx.compose.runtime.b_2.C(1));
        return h9.w_2.a;
    }
}
