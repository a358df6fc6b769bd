/*
 * Acts as a no-argument action over one MutableState, with the update chosen per instance by the
 * kind given at construction. Most kinds write a fixed Boolean, while kinds 6, 21 and 28 flip the
 * current Boolean and kind 10 sets the state to null. Kinds 25 and 27, and any value below 0 or
 * above 28, throw UnsupportedOperationException. Every branch that does not throw returns Unit.
 */
package diet.dietai.core.ui.common;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

// Runs one of several state updates, picked by kind.
public final class ScreenStateAction implements Function0 {
    public final int kind;
    public final androidx.compose.runtime.MutableState state;

    public ScreenStateAction(int kind, androidx.compose.runtime.MutableState state) {
        this.kind = kind;
        // The state object is shared with whoever created the action, so each invoke changes what
        // that owner reads.
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // The kinds that set true are 2, 5, 13, 16, 18, 20 and 24. Kinds 0, 1, 3, 4, 7 to 9, 11,
        // 12, 14, 15, 17, 19, 22, 23 and 26 set false.
        switch (kind) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 3:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 4:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 5:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 6:
                androidx.compose.runtime.MutableState toggled = this.state;
                // The toggle kinds unbox the current value. A state holding null, as kind 10
                // leaves it, makes them throw NullPointerException, and a non-Boolean value throws
                // ClassCastException.
                toggled.setValue(!(Boolean) toggled.getValue());
                return Unit.INSTANCE;
            case 7:
                // Kinds 7 to 9, 12 to 14 and 17 to 21 hide (false), show (true) or toggle a screen's
                // flag, as the screen helpers they stood for did.
                this.state.setValue(Boolean.FALSE); return Unit.INSTANCE;
            case 8:
                this.state.setValue(Boolean.FALSE); return Unit.INSTANCE;
            case 9:
                this.state.setValue(Boolean.FALSE); return Unit.INSTANCE;
            case 10:
                // Kind 10 is the only branch that stores null instead of a Boolean.
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 11:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 12:
                this.state.setValue(Boolean.FALSE); return Unit.INSTANCE;
            case 13:
                this.state.setValue(Boolean.TRUE); return Unit.INSTANCE;
            case 14:
                this.state.setValue(Boolean.FALSE); return Unit.INSTANCE;
            case 15:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 16:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 17:
                this.state.setValue(Boolean.FALSE); return Unit.INSTANCE;
            case 18:
                this.state.setValue(Boolean.TRUE); return Unit.INSTANCE;
            case 19:
                this.state.setValue(Boolean.FALSE); return Unit.INSTANCE;
            case 20:
                this.state.setValue(Boolean.TRUE); return Unit.INSTANCE;
            case 21:
                this.state.setValue(!(Boolean) this.state.getValue()); return Unit.INSTANCE;
            case 22:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 23:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 24:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 25:
                // Kind 25 writes nothing and throws with a message naming the kind, as do kind 27
                // and the default branch.
                throw new UnsupportedOperationException("case " + kind + ": no project code builds it");
            case 26:
                this.state.setValue(Boolean.FALSE); return Unit.INSTANCE;
            case 27:
                throw new UnsupportedOperationException("case " + kind + ": no project code builds it");
            case 28:
                this.state.setValue(!(Boolean) this.state.getValue()); return Unit.INSTANCE;
            default:
                throw new UnsupportedOperationException("case " + kind + ": no project code builds it");
        }
    }
}
