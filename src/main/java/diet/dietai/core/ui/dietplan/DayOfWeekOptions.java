/*
 * Exposes a static weekDays value built from DayOfWeek.values() and typed as EnumEntries of
 * DayOfWeek.
 */
package diet.dietai.core.ui.dietplan;

import X6.v0_2;

import java.time.DayOfWeek;

public abstract class DayOfWeekOptions {
    public static final kotlin.enums.EnumEntries<DayOfWeek> weekDays = v0_2.p(DayOfWeek.values());
}
