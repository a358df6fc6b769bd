package diet.dietai.core.ui.common;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A no-argument action chosen by variant: 0 and 1 only run target as a Function0 and return Unit.
 * Any other variant was the runtime's grouping of movable content, which the runtime runs itself.
 */
public final class SnapshotStateListSupplier implements Function0 {
    public final int variant;
    public final Object target;

    public SnapshotStateListSupplier(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        switch (variant) {
            case 0:
                {
                    ((Function0) target).invoke();
                    return unit;
                }
            case 1:
                {
                    ((Function0) target).invoke();
                    return unit;
                }
            default:
                throw new UnsupportedOperationException("library case " + variant + ": the library runs its own copy");
        }
    }
}
