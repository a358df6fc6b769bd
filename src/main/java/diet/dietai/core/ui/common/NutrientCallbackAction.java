/*
 * Binds a NutrientEnum to a one-argument callback so the pair can be passed where a no-argument
 * action is expected. Invoking it calls the callback with the stored nutrient and returns Unit.
 */
package diet.dietai.core.ui.common;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import diet.dietai.core.common.enums.NutrientEnum;
import kotlin.Unit;

public final class NutrientCallbackAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final NutrientEnum nutrient;

    public NutrientCallbackAction(Function1 callback, NutrientEnum nutrient, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.nutrient = nutrient;
    }

    @Override
    public final Object invoke() {
        // Every kind, including values other than 0 and 1, runs the same call.
        switch (kind) {
            case 0:
                callback.invoke(nutrient);
                return Unit.INSTANCE;
            case 1:
                callback.invoke(nutrient);
                return Unit.INSTANCE;
            default:
                callback.invoke(nutrient);
                return Unit.INSTANCE;
        }
    }
}
