package navscreens;

/**
 * The marker every assisted screen-model factory carries (voyager-hilt's factory type), under
 * the name LogFoodNavigable imports.
 */
public interface ScreenBase extends m4.b_2 {
}
