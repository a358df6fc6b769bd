/*
 * Builds the default step sequence for the "stepsData" setting: a fixed list of 25 StepViewEnum
 * constants is turned into their string values, in order, and wrapped with the numbers 2 and 1 in
 * a StepData. getEnumList reads the current value back and returns it as a list of StepViewEnum.
 */
package diet.dietai.core.common.utils;

import diet.dietai.core.common.enums.StepViewEnum;
import diet.dietai.core.common.models.StepData;

import java.util.Arrays;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

public final class StepsDataSetting
        extends CachedPreference {
    public static final StepsDataSetting setting;

    static {
        Iterable<StepViewEnum> steps = Arrays.asList(new StepViewEnum[]{StepViewEnum.START, StepViewEnum.GENDER, StepViewEnum.HEIGHT, StepViewEnum.LONG_TERM, StepViewEnum.AGE, StepViewEnum.ACTIVITY, StepViewEnum.POTENTIAL, StepViewEnum.WEIGHT, StepViewEnum.GOAL, StepViewEnum.TARGET, StepViewEnum.REALISTIC, StepViewEnum.SPEED, StepViewEnum.TWO_MORE, StepViewEnum.RESTRICTION, StepViewEnum.PREFER, StepViewEnum.HEALTH, StepViewEnum.TRUST, StepViewEnum.NOTIFICATIONS, StepViewEnum.EXTRA, StepViewEnum.EXTRA_SECOND, StepViewEnum.NAME, StepViewEnum.RATING, StepViewEnum.LOG_READY, StepViewEnum.LOG_CHOICE, StepViewEnum.LOG_CORE});
        // The default steps are stored by their string values.
        ArrayList<String> stepValues = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(steps, 10));
        // collectionSizeOrDefault gives 25 here, since Arrays.asList returns a Collection, so the
        // list is sized exactly; the loop keeps the source order, START first and LOG_CORE last.
        for (StepViewEnum step : steps) {
            stepValues.add(step.getValue());
        }
        setting = new StepsDataSetting("stepsData", StepData.class, new StepData(stepValues, 2, 1));
    }

    public StepsDataSetting(String key, Class type, Object defaultValue) {
        super(key, type, defaultValue);
    }

    /**
     * The configured steps, in the stored order.
     */
    public final java.util.List<StepViewEnum> getEnumList() {
        // Casts read() to StepData; a stored value of any other type would throw
        // ClassCastException here.
        return ((StepData) read()).getEnumList();
    }
}
