package diet.dietai.logfood.logscreen;

import kotlin.jvm.functions.Function1;

/**
 * Maps one Constraints to another by subtracting both offset and shift from its max width.
 */
public final class TimeShiftFunction implements Function1 {
   public final int offset;
   public final int shift;

   public TimeShiftFunction(int offset, int shift) {
      this.offset = offset;
      this.shift = shift;
   }

   @Override
   public final Object invoke(Object input) {
      // Moves the value back by offset and shift, then packs it again
      long shifted = O0.b_2.b(O0.HandOnO0Kt.i(androidx.compose.ui.unit.Constraints.Companion, androidx.compose.ui.unit.HandOnUnit.packedConstraints(input)) - this.offset - this.shift, 0, 13);
      return androidx.compose.ui.unit.HandOnUnit.boxConstraints(shifted);
   }
}
