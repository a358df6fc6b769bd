/*
 * Wraps a no-argument action as a Function0 that runs the action once per invoke and then returns
 * Unit. The action's own result is discarded. The variant is stored and switched on, but no value
 * of it changes what runs. Any exception from the action propagates to the caller. The constructor
 * accepts a null action, which fails with NullPointerException only when invoked.
 */
package diet.dietai.logfood.exercise;

import kotlin.Unit;

// Invokes the wrapped action; every variant behaves the same.
public final class RepeatActionRunner implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final kotlin.jvm.functions.Function0 action;

    /**
     * Here the variant comes first, whereas the other variant-taking constructors in this package
     * take it last. Mixing up the order at a call site fails to compile rather than misbehaving.
     */
    public RepeatActionRunner(int variant, kotlin.jvm.functions.Function0 action) {
        this.variant = variant;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.action.invoke();
                return Unit.INSTANCE;
            case 2:
                this.action.invoke();
                return Unit.INSTANCE;
            case 3:
                this.action.invoke();
                return Unit.INSTANCE;
            case 4:
                this.action.invoke();
                return Unit.INSTANCE;
            case 5:
                this.action.invoke();
                return Unit.INSTANCE;
            case 6:
                this.action.invoke();
                return Unit.INSTANCE;
            case 7:
                this.action.invoke();
                return Unit.INSTANCE;
            case 8:
                this.action.invoke();
                return Unit.INSTANCE;
            case 9:
                this.action.invoke();
                return Unit.INSTANCE;
            case 10:
                this.action.invoke();
                return Unit.INSTANCE;
            case 11:
                this.action.invoke();
                return Unit.INSTANCE;
            case 12:
                this.action.invoke();
                return Unit.INSTANCE;
            case 13:
                this.action.invoke();
                return Unit.INSTANCE;
            case 14:
                this.action.invoke();
                return Unit.INSTANCE;
            case 15:
                this.action.invoke();
                return Unit.INSTANCE;
            case 16:
                this.action.invoke();
                return Unit.INSTANCE;
            case 17:
                this.action.invoke();
                return Unit.INSTANCE;
            // Any variant above 17 or below 0 lands here and still runs the action exactly once.
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
