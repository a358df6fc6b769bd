/*
 * Builds no-argument callbacks that feed one fixed value, chosen by the case id in a, to a stored
 * Function1. The values are metric systems, button id strings, booleans, genders, meal types, a
 * "continue" string and the integers 0 and 1. Cases 0 and 1 instead hand b to y_2.f and y_2.a and
 * return their results. Every other case returns Unit.INSTANCE after the callback runs.
 */
package com.patrykandpatrick.vico.compose.cartesian;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import diet.dietai.core.common.enums.Gender;
import diet.dietai.core.common.enums.MealTypeEnum;
import diet.dietai.core.common.enums.MetricSystem;
import diet.dietai.core.ui.dietplan.ButtonIds;

public final class x_2 implements Function0 {
    public final int a;
    public final Function1 b;

    /**
     * The Function1 comes first and the case id second. b must accept the argument type its case
     * sends, for example a Gender for cases 11 and 12 or a MetricSystem for cases 2 and 3.
     */
    public x_2(Function1 selectionCallback,
            int caseId) {
        this.a = caseId;
        this.b = selectionCallback;
    }

    @Override
    public final Object invoke() {
        // Cases 0 and 1 return whatever y_2 returns, so the result is Unit.INSTANCE only for the
        // remaining cases.
        switch (this.a) {
            case 0:
                return y_2.f(b);
            case 1:
                return y_2.a(b);
            case 2:
                b.invoke(MetricSystem.KGCM);
                return Unit.INSTANCE;
            case 3:
                b.invoke(MetricSystem.LBFT);
                return Unit.INSTANCE;
            case 4:
                // Button ids are sent as the string from getId(), not as the enum constant.
                String noDataId = ButtonIds.WEEK_NO_DATA.getId();
                b.invoke(noDataId);
                return Unit.INSTANCE;
            case 5:
                String replaceDayId = ButtonIds.REPLACE_DAY.getId();
                b.invoke(replaceDayId);
                return Unit.INSTANCE;
            case 6:
                String weekReplaceId = ButtonIds.WEEK_REPLACE.getId();
                b.invoke(weekReplaceId);
                return Unit.INSTANCE;
            case 7:
                Boolean trueValue = true;
                b.invoke(trueValue);
                return Unit.INSTANCE;
            case 8:
                Boolean falseValue = false;
                b.invoke(falseValue);
                return Unit.INSTANCE;
            case 9:
                String weekNoDataId = ButtonIds.WEEK_NO_DATA.getId();
                b.invoke(weekNoDataId);
                return Unit.INSTANCE;
            case 10:
                b.invoke("continue");
                return Unit.INSTANCE;
            case 11:
                b.invoke(Gender.MALE);
                return Unit.INSTANCE;
            case 12:
                b.invoke(Gender.FEMALE);
                return Unit.INSTANCE;
            case 13:
                b.invoke(MealTypeEnum.BREAKFAST);
                return Unit.INSTANCE;
            case 14:
                b.invoke(MealTypeEnum.LUNCH);
                return Unit.INSTANCE;
            case 15:
                b.invoke(MealTypeEnum.DINNER);
                return Unit.INSTANCE;
            case 16:
                b.invoke(MealTypeEnum.SNACK);
                return Unit.INSTANCE;
            case 17:
                Integer zero = 0;
                b.invoke(zero);
                return Unit.INSTANCE;
            // Covers 18 and every other unlisted id, including negatives, and each of them passes
            // 1 to b.
            default:
                Integer one = 1;
                b.invoke(one);
                return Unit.INSTANCE;
        }
    }
}
