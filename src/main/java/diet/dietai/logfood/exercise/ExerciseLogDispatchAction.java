/*
 * Turns a one-argument callback and one ExerciseItemData into a no-argument action. The item is
 * handed to the callback when the action runs, not when the action is built.
 */
package diet.dietai.logfood.exercise;

import kotlin.Unit;

// Passes the captured exercise item to the callback; every variant behaves the same.
public final class ExerciseLogDispatchAction implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final kotlin.jvm.functions.Function1 callback;
    public final ExerciseItemData item;

    public ExerciseLogDispatchAction(kotlin.jvm.functions.Function1 callback, ExerciseItemData exerciseItemData, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.item = exerciseItemData;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The callback's own return value is dropped and Unit is returned. A null item is
                // passed on unchecked.
                this.callback.invoke(this.item);
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(this.item);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.item);
                return Unit.INSTANCE;
        }
    }
}
