/*
 * Adapts a stored Function0 into one that calls it and returns Unit. Kinds 3 and 4 skip a null
 * action. Any other kind calls it directly, so a null action there throws NullPointerException.
 */
package diet.dietai.core.ui.dialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs the wrapped action; for kinds 3 and 4 the action may be absent.
 */
public final class DelegatingAction implements Function0 {
    public final int kind;
    public final Function0 action;

    public DelegatingAction(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 3:
            case 4:
                if (this.action != null) {
                    this.action.invoke();
                }
                break;
            default:
                this.action.invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
