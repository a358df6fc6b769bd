/*
 * Adapts one Function0 into another that runs it and returns Unit, discarding whatever the wrapped
 * action returned. The switch over index has thirty branches, 0 to 28 plus default, and each calls
 * action.invoke exactly once. As a result, index 3, 28, 99 and -1 all behave the same.
 */
package diet.dietai.homepage.main.tabs;

import kotlin.jvm.functions.Function0;

// Every variant runs the same wrapped action.
public final class RepeatedActionRunner implements Function0 {
    /**
     * This is read only by the switch in invoke. It never reaches the action and changes nothing
     * about the call.
     */
    public final int index;
    /**
     * The action is called synchronously on the invoking thread. An exception it throws leaves
     * invoke without returning Unit.
     */
    public final Function0 action;

    public RepeatedActionRunner(int index, Function0 action) {
        this.index = index;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Values above 28 and negative values take the default branch, so no index skips the call.
        switch (this.index) {
            case 0:
                this.action.invoke();
                break;
            case 1:
                this.action.invoke();
                break;
            case 2:
                this.action.invoke();
                break;
            case 3:
                this.action.invoke();
                break;
            case 4:
                this.action.invoke();
                break;
            case 5:
                this.action.invoke();
                break;
            case 6:
                this.action.invoke();
                break;
            case 7:
                this.action.invoke();
                break;
            case 8:
                this.action.invoke();
                break;
            case 9:
                this.action.invoke();
                break;
            case 10:
                this.action.invoke();
                break;
            case 11:
                this.action.invoke();
                break;
            case 12:
                this.action.invoke();
                break;
            case 13:
                this.action.invoke();
                break;
            case 14:
                this.action.invoke();
                break;
            case 15:
                this.action.invoke();
                break;
            case 16:
                this.action.invoke();
                break;
            case 17:
                this.action.invoke();
                break;
            case 18:
                this.action.invoke();
                break;
            case 19:
                this.action.invoke();
                break;
            case 20:
                this.action.invoke();
                break;
            case 21:
                this.action.invoke();
                break;
            case 22:
                this.action.invoke();
                break;
            case 23:
                this.action.invoke();
                break;
            case 24:
                this.action.invoke();
                break;
            case 25:
                this.action.invoke();
                break;
            case 26:
                this.action.invoke();
                break;
            case 27:
                this.action.invoke();
                break;
            case 28:
                this.action.invoke();
                break;
            default:
                this.action.invoke();
                break;
        }
        // Callers see Unit even when the wrapped action produced a value, for example a Boolean.
        return kotlin.Unit.INSTANCE;
    }
}
