/*
 * Builds a deferred callback that removes one logged meal by id. The meal is looked up in the
 * stored list only when invoke runs. Its random id is then handed to onRemove, and invoke returns
 * Unit. The kind field only picks a branch of the switch and never alters the index or the
 * callback used.
 */
package diet.dietai.homepage.main.tabs;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import diet.dietai.domain.model.UserLoggedMeal;

import java.util.ArrayList;

// Every variant passes the random id of the meal at the given index to the callback.
public final class MealRemoveAction implements Function0 {
    public final int kind;
    public final Function1 onRemove;
    /**
     * The list is stored by reference, so changes made to it before invoke decide which meal sits
     * at index. An index outside 0 to size-1 throws IndexOutOfBoundsException.
     */
    public final ArrayList meals;
    public final int index;

    public MealRemoveAction(Function1 onRemove, ArrayList meals, int index, int kind) {
        this.kind = kind;
        this.onRemove = onRemove;
        this.meals = meals;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Elements must be UserLoggedMeal; any other type throws ClassCastException before
                // onRemove is called.
                String randomId = ((UserLoggedMeal) this.meals.get(this.index)).getRandomId();
                this.onRemove.invoke(randomId);
                break;
            case 1:
                String randomId1 = ((UserLoggedMeal) this.meals.get(this.index)).getRandomId();
                this.onRemove.invoke(randomId1);
                break;
            case 2:
                String randomId2 = ((UserLoggedMeal) this.meals.get(this.index)).getRandomId();
                this.onRemove.invoke(randomId2);
                break;
            case 3:
                String randomId3 = ((UserLoggedMeal) this.meals.get(this.index)).getRandomId();
                this.onRemove.invoke(randomId3);
                break;
            case 4:
                String randomId4 = ((UserLoggedMeal) this.meals.get(this.index)).getRandomId();
                this.onRemove.invoke(randomId4);
                break;
            case 5:
                String randomId5 = ((UserLoggedMeal) this.meals.get(this.index)).getRandomId();
                this.onRemove.invoke(randomId5);
                break;
            default:
                String randomId6 = ((UserLoggedMeal) this.meals.get(this.index)).getRandomId();
                this.onRemove.invoke(randomId6);
                break;
        }
        // Unit is returned whatever onRemove itself returns.
        return kotlin.Unit.INSTANCE;
    }
}
