package diet.dietai.feature.steps.main;

/**
 * Declares nothing of its own; everything comes from m4.b_2.
 */
public interface StepMainContract extends m4.b_2 {
}
