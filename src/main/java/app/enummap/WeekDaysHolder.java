package app.enummap;

import app.enums.EnumEntryList;

import java.time.DayOfWeek;

// Holds the entries of all days of the week.
public abstract class WeekDaysHolder {
    /**
     * DayOfWeek.values() gives the seven ISO days, MONDAY first. It is read once, when the class
     * initializes.
     */
    public static final EnumEntryList weekDays = new EnumEntryList(DayOfWeek.values());
}
