package diet.dietai.homepage.main.tabs;

import coroutinefunctions.ActionCallback;
import coroutinefunctions.SelectionCallback;

import diet.dietai.domain.model.FoodSearchResult;

import kotlin.Pair;

// Kinds 0 and 1 pass the first element of a pair, any other kind passes the food search result.
public final class FoodSelectionCallback implements ActionCallback {
    public final int kind;
    public final SelectionCallback onResult;
    public final Object value;

    public FoodSelectionCallback(SelectionCallback onResult, Object value, int kind) {
        this.kind = kind;
        this.onResult = onResult;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // value must be a Pair for kinds 0 and 1 and a FoodSearchResult otherwise; a mismatch
        // throws ClassCastException. The return value of onResult is ignored.
        switch (this.kind) {
            case 0:
                Object first = ((Pair) this.value).getFirst();
                this.onResult.invoke(first);
                return h9.w_2.a;
            case 1:
                Object firstOfPair = ((Pair) this.value).getFirst();
                this.onResult.invoke(firstOfPair);
                return h9.w_2.a;
        }
        FoodSearchResult result = (FoodSearchResult) this.value;
        this.onResult.invoke(result);
        return h9.w_2.a;
    }
}
