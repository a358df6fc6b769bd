package diet.dietai.core.ui.dietplan;

/**
 * Maps a position value to an index. The two variants use the fields in different roles.
 */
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
                // Integer division truncates. For example, input 70, minValue 10, stepSize 20 and
                // offset 1 give 60 / 20 - 1 = 2.
                value = O0.b_2.b((androidx.compose.ui.unit.Constraints.i(position.a) - this.minValue) / this.stepSize - this.offset, 0, 13);
                return new androidx.compose.ui.unit.Constraints(value);
            default:
                // Here offset is the divisor, so zero throws ArithmeticException, and minValue
                // acts as a lower bound.
                int index = (androidx.compose.ui.unit.Constraints.i(position.a) - this.stepSize) / this.offset;
                value = O0.b_2.b(Math.max(this.minValue, index), 0, 13);
                return new androidx.compose.ui.unit.Constraints(value);
        }
    }
}
