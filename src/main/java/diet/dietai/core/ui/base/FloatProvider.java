/*
 * Wraps a float fixed at construction into a no-argument callback that returns it, boxed as a
 * Float, on every call.
 */
package diet.dietai.core.ui.base;

public final class FloatProvider implements kotlin.jvm.functions.Function0 {
    public final float value;

    public FloatProvider(float value) {
        this.value = value;
    }

    @Override
    public final Object invoke() {
        return value;
    }
}
