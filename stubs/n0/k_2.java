package n0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import kotlin.jvm.functions.Function0;

/** Hand-on holder for the shrunk n0.k_2 (runtime-saveable's RememberSaveableKt): e is rememberSaveable(inputs, init). */
public final class k_2 {
    private k_2() {}

    public static Object e(Object[] inputs, Function0 init, Composer composer, int changed) {
        return RememberSaveableKt.rememberSaveable(inputs, init, composer, changed);
    }
}
