/*
 * Supplies a new MutableIntState built from one 32-bit half of a packed long, with the half chosen
 * by part.
 */
package diet.dietai.core.ui.base;

import androidx.compose.runtime.MutableIntState;

public final class SplitIntProvider implements kotlin.jvm.functions.Function0 {
    public final int part;
    public final long packed;

    public SplitIntProvider(long packed, int part) {
        this.part = part;
        this.packed = packed;
    }

    @Override
    public final Object invoke() {
        switch (this.part) {
            // For packed 0x0000000500000007, part 0 gives a state holding 5 and any other part
            // gives a state holding 7; each call builds a fresh state.
            case 0:
                // upper 32 bits
                return androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf((int) (this.packed >> 32));
            default:
                // lower 32 bits
                return androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf((int) (this.packed & 4294967295L));
        }
    }
}
