package diet.dietai.core.ui.common;

import coroutinefunctions.ActionCallback;
import coroutinefunctions.SelectionCallback;
import diet.dietai.core.common.enums.NutrientEnum;
import kotlinunit.UnitResult;

/**
 * Every kind does the same thing: it passes the captured nutrient to callback. A null callback
 * throws when invoked.
 */
public final class NutrientCallbackAction implements ActionCallback {
    public final int kind;
    public final SelectionCallback callback;
    public final NutrientEnum nutrient;

    /**
     * The argument order differs from the field order: kind comes last here.
     */
    public NutrientCallbackAction(SelectionCallback callback, NutrientEnum nutrient, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.nutrient = nutrient;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                callback.invoke(nutrient);
                return UnitResult.INSTANCE;
            case 1:
                callback.invoke(nutrient);
                return UnitResult.INSTANCE;
            default:
                callback.invoke(nutrient);
                return UnitResult.INSTANCE;
        }
    }
}
