package diet.dietai.app

/*
 * The assisted factories SwitchingProvider builds for ids 0 to 8, under the names it builds them
 * by: each is the *Binding class that implements the factory interface its screen looks up
 * (ActivityComponent.buildViewModelMapOne) and creates the screen model from its state.
 */

typealias StepMainFactory = StepsMainBinding

typealias ExerciseLogFactory = ExerciseBinding

typealias IntroductoryFactory = IntroductoryBinding

typealias LogScreenFactory = LogScreenBinding

typealias LoggedFoodsFactory = LoggedFoodsBinding

typealias DetectedFoodFactory = DetectedBinding

typealias MealDetailFactory = MealDetailBinding

typealias NutrientDetailFactory = NutrientDetailBinding

typealias PaywallFactory = PaywallBinding
