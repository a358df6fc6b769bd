package diet.dietai.logfood.exercise;

/**
 * The exercise log screen model's assisted factory (ExerciseLogScreenModelFactory).
 */
public interface ExerciseLogEvents extends m4.b_2 {
    ExerciseLogViewModel create(ExerciseLogScreenState state);
}
