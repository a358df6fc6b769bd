package diet.dietai.core.ui.base;

public final class FloatProvider implements t9.a_2 {
    public final float value;

    public FloatProvider(float value) {
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // Returns the same float on every call, boxed as a Float.
        return value;
    }
}
