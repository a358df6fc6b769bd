/*
 * Builds a table indexed by DefaultCartesianMarker.LabelPosition ordinal that gives Top,
 * AbovePoint, Bottom and AroundPoint the case numbers 1 to 4; the ordinal of any other constant
 * stays 0.
 */
package diet.dietai.core.ui.common;

import com.patrykandpatrick.vico.core.cartesian.marker.DefaultCartesianMarker;

public abstract class MarkerLabelPositionMap {
    public static final int[] $SwitchMap$com$patrykandpatrick$vico$core$cartesian$marker$DefaultCartesianMarker$LabelPosition;

    static {
        int[] mapping = new int[DefaultCartesianMarker.LabelPosition.values().length];
        // A constant missing from the enum at runtime throws NoSuchFieldError; catching it leaves
        // that slot at 0 instead of failing class initialisation.
        try {
            mapping[DefaultCartesianMarker.LabelPosition.Top.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[DefaultCartesianMarker.LabelPosition.AbovePoint.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[DefaultCartesianMarker.LabelPosition.Bottom.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[DefaultCartesianMarker.LabelPosition.AroundPoint.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$patrykandpatrick$vico$core$cartesian$marker$DefaultCartesianMarker$LabelPosition = mapping;
    }
}
