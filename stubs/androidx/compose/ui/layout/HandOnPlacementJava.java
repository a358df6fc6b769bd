package androidx.compose.ui.layout;

import androidx.compose.ui.unit.LayoutDirection;

/**
 * Hand-on layer: PlacementScope's parentLayoutDirection and parentWidth, which are
 * protected; a class in the scope's own package may read them (as the placeRelative code R8 inlined into
 * app/ui/layout/LayoutBlock read them).
 */
public final class HandOnPlacementJava {
    private HandOnPlacementJava() {}

    public static LayoutDirection parentLayoutDirection(Placeable.PlacementScope scope) {
        return scope.getParentLayoutDirection();
    }

    public static int parentWidth(Placeable.PlacementScope scope) {
        return scope.getParentWidth();
    }
}
