/*
 * Immutable value holding five floats, compared field by field and hashed from all five.
 */
package diet.dietai.core.ui.base;

public final class EdgeInsets {
    public final float first;
    public final float second;
    public final float third;
    public final float fourth;
    public final float fifth;

    public EdgeInsets(float first, float second, float third, float fourth, float fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EdgeInsets)) {
            return false;
        }
        EdgeInsets edgeInsets = (EdgeInsets) obj;
        // Each of the five pairs, first to fifth, must pass HandOnO0Kt.a with Dp.Companion; the
        // first pair that fails ends the check with false.
        if (!O0.HandOnO0Kt.a(androidx.compose.ui.unit.Dp.Companion, this.first, edgeInsets.first) || !O0.HandOnO0Kt.a(androidx.compose.ui.unit.Dp.Companion, this.second, edgeInsets.second) || !O0.HandOnO0Kt.a(androidx.compose.ui.unit.Dp.Companion, this.third, edgeInsets.third) || !O0.HandOnO0Kt.a(androidx.compose.ui.unit.Dp.Companion, this.fourth, edgeInsets.fourth) || !O0.HandOnO0Kt.a(androidx.compose.ui.unit.Dp.Companion, this.fifth, edgeInsets.fifth)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from Float.hashCode(first) times 31, folds second, third and fourth in that order
        // through F.d_2.b with 31, then adds Float.hashCode(fifth), so each field is fed in.
        return Float.hashCode(this.fifth) + F.d_2.b(this.fourth, F.d_2.b(this.third, F.d_2.b(this.second, Float.hashCode(this.first) * 31, 31), 31), 31);
    }
}
