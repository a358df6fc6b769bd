package diet.dietai.logfood.loggedfoods;

/**
 * The logged meal list screen model's assisted factory (LoggedMealListScreenModelFactory).
 */
public interface LoggedMealsEvents extends cafe.adriel.voyager.hilt.ScreenModelFactory {
    LoggedMealListScreenModel create(LoggedMealListScreenState state);
}
