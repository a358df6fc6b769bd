package diet.dietai.logfood.exercise;

/**
 * Declares no members of its own; everything comes from m4.b_2.
 */
public interface ExerciseLogEvents extends m4.b_2 {
}
