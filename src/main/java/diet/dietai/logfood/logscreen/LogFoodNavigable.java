package diet.dietai.logfood.logscreen;

import navscreens.ScreenBase;

/**
 * The log food screen model's assisted factory (LogFoodScreenModelFactory).
 */
public interface LogFoodNavigable extends ScreenBase {
    LogFoodViewModel create(LogFoodState state);
}
