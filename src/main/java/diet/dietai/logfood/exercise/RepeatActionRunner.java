package diet.dietai.logfood.exercise;

import h9.w_2;

// Invokes the wrapped action; every variant behaves the same.
public final class RepeatActionRunner implements t9.a_2 {
    public final int variant;
    public final t9.a_2 action;

    public RepeatActionRunner(int variant, t9.a_2 action) {
        this.variant = variant;
        this.action = action;
    }

    /**
     * The variant never changes the outcome: every case, including default and any negative value,
     * runs the action exactly once and returns the same value. The variant only tells instances
     * apart. New variants need no new case, and removing cases changes nothing.
     */
    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.action.invoke();
                return w_2.a;
            case 1:
                this.action.invoke();
                return w_2.a;
            case 2:
                this.action.invoke();
                return w_2.a;
            case 3:
                this.action.invoke();
                return w_2.a;
            case 4:
                this.action.invoke();
                return w_2.a;
            case 5:
                this.action.invoke();
                return w_2.a;
            case 6:
                this.action.invoke();
                return w_2.a;
            case 7:
                this.action.invoke();
                return w_2.a;
            case 8:
                this.action.invoke();
                return w_2.a;
            case 9:
                this.action.invoke();
                return w_2.a;
            case 10:
                this.action.invoke();
                return w_2.a;
            case 11:
                this.action.invoke();
                return w_2.a;
            case 12:
                this.action.invoke();
                return w_2.a;
            case 13:
                this.action.invoke();
                return w_2.a;
            case 14:
                this.action.invoke();
                return w_2.a;
            case 15:
                this.action.invoke();
                return w_2.a;
            case 16:
                this.action.invoke();
                return w_2.a;
            case 17:
                this.action.invoke();
                return w_2.a;
            default:
                this.action.invoke();
                return w_2.a;
        }
    }
}
