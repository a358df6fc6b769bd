package diet.dietai.feature.steps.main

/**
 * Builds the steps screen model for one opening of the steps screen, from the state it starts in
 * (purpose, first and last step, the profile to edit). The activity component hands it out
 * (StepMainFactory).
 */
interface StepsScreenModelFactory {
    fun create(state: StepsUIState): StepsScreenModel
}
