/*
 * Delays a call to a one-argument callback until invoke, using kind to decide how to read the
 * stored value.
 */
package diet.dietai.homepage.main.tabs;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import diet.dietai.domain.model.FoodSearchResult;

import kotlin.Pair;

// Kinds 0 and 1 pass the first element of a pair, any other kind passes the food search result.
public final class FoodSelectionCallback implements Function0 {
    public final int kind;
    public final Function1 onResult;
    /**
     * This must be a kotlin Pair for kinds 0 and 1 and a FoodSearchResult otherwise. A mismatch is
     * not caught at construction and shows up as ClassCastException only when invoke runs.
     */
    public final Object value;

    public FoodSelectionCallback(Function1 onResult, Object value, int kind) {
        this.kind = kind;
        this.onResult = onResult;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Object first = ((Pair) this.value).getFirst();
                this.onResult.invoke(first);
                return kotlin.Unit.INSTANCE;
            case 1:
                Object firstOfPair = ((Pair) this.value).getFirst();
                this.onResult.invoke(firstOfPair);
                return kotlin.Unit.INSTANCE;
        }
        // Any kind other than 0 or 1, for example 2, lands here.
        FoodSearchResult result = (FoodSearchResult) this.value;
        this.onResult.invoke(result);
        return kotlin.Unit.INSTANCE;
    }
}
