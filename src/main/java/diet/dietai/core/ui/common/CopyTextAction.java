/*
 * Zero-argument action that reads the holder's randomId and passes it to the onCopy callback. Both
 * switch branches do exactly this, so kind does not change the outcome.
 */
package diet.dietai.core.ui.common;

public final class CopyTextAction implements kotlin.jvm.functions.Function0 {

    public final int kind;

    public final kotlin.jvm.functions.Function1 onCopy;
    public final PortionedMealIngredient holder;

    public CopyTextAction(kotlin.jvm.functions.Function1 onCopy, PortionedMealIngredient holder, int kind) {
        this.kind = kind;
        this.onCopy = onCopy;
        this.holder = holder;
    }

    @Override
    public final Object invoke(){
        switch (this.kind) {
            case 0: {
                // randomId is read when the action runs, not when it is built. A null id reaches
                // onCopy unchanged because no check is made here.
                java.lang.String text = this.holder.randomId;
                this.onCopy.invoke(text);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                java.lang.String text = this.holder.randomId;
                this.onCopy.invoke(text);
                return kotlin.Unit.INSTANCE;
            }
        }
    }

}
