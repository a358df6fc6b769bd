package diet.dietai.core.ui.common;

public final class CopyTextAction implements t9.a_2 {

    public final int kind;

    public final t9.k_2 onCopy;
    public final PortionedMealIngredient holder;

    public CopyTextAction(t9.k_2 onCopy, PortionedMealIngredient holder, int kind) {
        this.kind = kind;
        this.onCopy = onCopy;
        this.holder = holder;
    }

    @Override
    public final Object invoke(){
        // Both kinds do the same thing. randomId is read when the action runs, not when it is
        // built, so the field's value at that moment is copied. A null holder throws here.
        switch (this.kind) {
            case 0: {
                java.lang.String text = this.holder.randomId;
                this.onCopy.invoke(text);
                return h9.w_2.a;
            }
            default: {
                java.lang.String text = this.holder.randomId;
                this.onCopy.invoke(text);
                return h9.w_2.a;
            }
        }
    }

}
