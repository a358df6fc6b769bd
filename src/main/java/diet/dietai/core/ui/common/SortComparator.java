/*
 * Orders objects in one of several fixed ways chosen by classId, each a cast followed by Kotlin's
 * compareValues, which ranks null before non-null. Ids 0 to 2 all sort BMIClass by getMinVal
 * ascending, 4 sorts UserLoggedMeal by its data date, and any other id sorts Pairs by their
 * LocalDate first element.
 */
package diet.dietai.core.ui.common;

import diet.dietai.core.common.enums.BMIClass;
import diet.dietai.domain.model.UserLoggedMeal;

import java.time.LocalDate;
import java.util.Comparator;

import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;

public final class SortComparator implements Comparator {
    /**
     * Must match the element type of the list being sorted, or the cast in compare throws
     * ClassCastException.
     */
    public final int classId;

    public SortComparator(int classId) {
        this.classId = classId;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int iCompareValues;
        switch (this.classId) {
            case 0:
                iCompareValues = ComparisonsKt.compareValues(((BMIClass) obj).getMinVal(),
                        ((BMIClass) obj2).getMinVal());
                break;
            case 1:
                iCompareValues = ComparisonsKt.compareValues(((BMIClass) obj).getMinVal(),
                        ((BMIClass) obj2).getMinVal());
                break;
            case 2:
                iCompareValues = ComparisonsKt.compareValues(((BMIClass) obj).getMinVal(),
                        ((BMIClass) obj2).getMinVal());
                break;
            case 3:
                // The arguments are swapped so Pairs sort by their Double second element
                // descending: seconds 2.0 and 5.0 give compareValues(5.0, 2.0) > 0, placing the
                // 5.0 pair first.
                iCompareValues = ComparisonsKt.compareValues((Double) ((Pair) obj2).getSecond(),
                        (Double) ((Pair) obj).getSecond());
                break;
            case 4:
                iCompareValues = ComparisonsKt.compareValues(
                        ((UserLoggedMeal) obj).getData().getDate(),
                        ((UserLoggedMeal) obj2).getData().getDate());
                break;
            default:
                iCompareValues = ComparisonsKt.compareValues((LocalDate) ((Pair) obj).getFirst(),
                        (LocalDate) ((Pair) obj2).getFirst());
                break;
        }
        return iCompareValues;
    }
}
