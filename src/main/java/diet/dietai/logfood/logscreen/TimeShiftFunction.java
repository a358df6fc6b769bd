package diet.dietai.logfood.logscreen;

import kotlin.jvm.functions.Function1;
import ui.density.UnsignedMath;
import ui.density.UnsignedValue;

/**
 * Maps one UnsignedValue to another by subtracting both offset and shift from its extracted value.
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
      long shifted = UnsignedMath.pack(UnsignedValue.extract(((UnsignedValue) input).packed) - this.offset - this.shift, 0, 13);
      return new UnsignedValue(shifted);
   }
}
