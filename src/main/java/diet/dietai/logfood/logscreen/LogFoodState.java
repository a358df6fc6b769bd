package diet.dietai.logfood.logscreen;

import diet.dietai.domain.model.MacroNutrients;

import org.jetbrains.annotations.Nullable;

/*
 * Log food state: input text, macro nutrients and the id of the calling screen.
 */
public final class LogFoodState {

    /**
     * Takes its value from MacroNutrients.$stable, so the two always hold the same number.
     */
    public static final int $stable = MacroNutrients.$stable;

    @Nullable private final String text;

    @Nullable private final MacroNutrients macroNutrients;

    @Nullable private final String callerScreenId;

    /**
     * Any of the three arguments may be null and is stored as given. The fields are final and have
     * no setters, so a state never changes after construction.
     */
    public LogFoodState(@Nullable String text,
                        @Nullable MacroNutrients macroNutrients,
                        @Nullable String callerScreenId) {
        this.text = text;
        this.macroNutrients = macroNutrients;
        this.callerScreenId = callerScreenId;
    }

    /** Returns the food text. */
    @Nullable public final String getText() { return text; }

    /** Returns the macro nutrients. */
    @Nullable public final MacroNutrients getMacroNutrients() { return macroNutrients; }

    /** Returns the caller screen identifier. */
    @Nullable public final String getCallerScreenId() { return callerScreenId; }
}
