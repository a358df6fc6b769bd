package diet.dietai.logfood.logscreen;

import navscreens.ScreenBase;

/**
 * Declares no members of its own and only narrows ScreenBase for log food screens.
 */
public interface LogFoodNavigable extends ScreenBase {}
