/*
 * Takes the int result of HandOnO0Kt.i on the given Constraints, turns it into an index with
 * integer arithmetic, passes it with 0 and 13 to O0.b_2.b, and boxes the result. The three int
 * fields play different roles in each variant.
 */
package diet.dietai.core.ui.dietplan;

public final class WeekIndexMapper implements kotlin.jvm.functions.Function1 {
    public final int variant;
    public final int minValue;
    public final int stepSize;
    public final int offset;

    public WeekIndexMapper(int minValue, int stepSize, int offset, int variant) {
        this.variant = variant;
        this.minValue = minValue;
        this.stepSize = stepSize;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object p1) {
        androidx.compose.ui.unit.Constraints position = (androidx.compose.ui.unit.Constraints) p1;
        long value;
        switch (this.variant) {
            case 0:
                // Variant 0 computes (x - minValue) / stepSize - offset with truncating division,
                // e.g. x 250, minValue 10, stepSize 60, offset 1 gives 240 / 60 - 1 = 3; a
                // stepSize of 0 throws ArithmeticException.
                value = O0.b_2.b((O0.HandOnO0Kt.i(androidx.compose.ui.unit.Constraints.Companion, androidx.compose.ui.unit.HandOnUnit.packedConstraints(position)) - this.minValue) / this.stepSize - this.offset, 0, 13);
                return androidx.compose.ui.unit.HandOnUnit.boxConstraints(value);
            default:
                // Here stepSize is subtracted and offset is the divisor: x 250, stepSize 10,
                // offset 60 gives 4, which max then raises to minValue if that is larger; an
                // offset of 0 throws ArithmeticException.
                int index = (O0.HandOnO0Kt.i(androidx.compose.ui.unit.Constraints.Companion, androidx.compose.ui.unit.HandOnUnit.packedConstraints(position)) - this.stepSize) / this.offset;
                value = O0.b_2.b(Math.max(this.minValue, index), 0, 13);
                return androidx.compose.ui.unit.HandOnUnit.boxConstraints(value);
        }
    }
}
