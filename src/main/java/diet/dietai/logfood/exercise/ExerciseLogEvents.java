package diet.dietai.logfood.exercise;

/**
 * The exercise log screen model's assisted factory (ExerciseLogScreenModelFactory).
 */
public interface ExerciseLogEvents extends cafe.adriel.voyager.hilt.ScreenModelFactory {
    ExerciseLogViewModel create(ExerciseLogScreenState state);
}
