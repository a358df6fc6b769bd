package diet.dietai.logfood.mealdetail

/** The meal detail screen's collector of its model's actions. */
typealias MealDetailEffectCollector = ActionCollector
