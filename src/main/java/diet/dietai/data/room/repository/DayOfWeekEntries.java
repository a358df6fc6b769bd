/*
 * Exposes one static EnumEntries value built from every java.time.DayOfWeek constant.
 */
package diet.dietai.data.room.repository;

import X6.v0_2;

import java.time.DayOfWeek;

public abstract class DayOfWeekEntries {
    public static final kotlin.enums.EnumEntries entries = v0_2.p(DayOfWeek.values());
}
