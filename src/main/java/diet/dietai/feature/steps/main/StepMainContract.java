package diet.dietai.feature.steps.main;

/**
 * The steps screen's assisted factory (voyager-hilt's ScreenModelFactory, m4.b_2): a new
 * StepsScreenModel for the state the screen opens with.
 */
public interface StepMainContract extends cafe.adriel.voyager.hilt.ScreenModelFactory {
    StepsScreenModel create(StepsUIState state);
}
