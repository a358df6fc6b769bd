package diet.dietai.feature.steps.main

/**
 * The steps screen's assisted factory as StepMainScreen names it: StepMainContract, the interface
 * the activity component registers its StepMainFactory (StepsMainBinding) under.
 */
typealias StepsScreenModelFactory = StepMainContract
