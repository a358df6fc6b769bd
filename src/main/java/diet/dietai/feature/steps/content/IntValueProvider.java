/*
 * Function0 that always returns the int fixed at construction, boxed as an Integer.
 */
package diet.dietai.feature.steps.content;

public final class IntValueProvider implements kotlin.jvm.functions.Function0 {

    public final int value;

    public IntValueProvider(int value) {
        this.value = value;
    }

    @Override
    public final Object invoke() {
        return Integer.valueOf(this.value);
    }
}
