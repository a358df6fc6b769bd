package diet.dietai.logfood.exercise;

import h9.w_2;

// Passes the captured exercise item to the callback; every variant behaves the same.
public final class ExerciseLogDispatchAction implements t9.a_2 {
    public final int variant;
    public final t9.k_2 callback;
    public final ExerciseItemData item;

    public ExerciseLogDispatchAction(t9.k_2 callback, ExerciseItemData exerciseItemData, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.item = exerciseItemData;
    }

    /**
     * Every variant, including default, invokes the callback once with the same captured item. The
     * variant only distinguishes instances.
     */
    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.callback.invoke(this.item);
                return w_2.a;
            case 1:
                this.callback.invoke(this.item);
                return w_2.a;
            default:
                this.callback.invoke(this.item);
                return w_2.a;
        }
    }
}
