package diet.dietai.logfood.loggedfoods

/** The assisted factory the screen asks for is the component's [LoggedMealsEvents] key. */
typealias LoggedMealListScreenModelFactory = LoggedMealsEvents
