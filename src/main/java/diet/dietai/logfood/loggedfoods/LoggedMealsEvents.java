package diet.dietai.logfood.loggedfoods;

/**
 * The logged meal list screen model's assisted factory (LoggedMealListScreenModelFactory).
 */
public interface LoggedMealsEvents extends m4.b_2 {
    LoggedMealListScreenModel create(LoggedMealListScreenState state);
}
