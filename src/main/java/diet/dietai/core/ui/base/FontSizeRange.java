package diet.dietai.core.ui.base;

import androidx.compose.animation.P0_2;

/**
 * Value type: equality compares minSize, maxSize and stepSize through O0.n_2.a.
 */
public final class FontSizeRange {
    public static final int DEFAULT_INDEX;
    public static final long DEFAULT_STEP;
    public final long minSize;
    public final long maxSize;
    public final long stepSize;

    static {
        DEFAULT_INDEX = 0;
        DEFAULT_STEP = v.c_2.d0(1);
    }

    public FontSizeRange(long minSize, long maxSize) {
        this.minSize = minSize;
        this.maxSize = maxSize;
        // stepSize always takes DEFAULT_STEP, so two instances can differ only in min and max.
        stepSize = DEFAULT_STEP;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FontSizeRange)) {
            return false;
        }
        FontSizeRange fontSizeRange = (FontSizeRange) other;
        if (!O0.n_2.a(minSize, fontSizeRange.minSize)) {
            return false;
        }
        if (!O0.n_2.a(maxSize, fontSizeRange.maxSize)) {
            return false;
        }
        if (!O0.n_2.a(stepSize, fontSizeRange.stepSize)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        O0.o_2[] unitTypes = O0.n_2.b;
        // Hash combines min, max and step, each mixed with a factor of 31.
        int combined = P0_2.d(Long.hashCode(minSize) * 31, 31, maxSize);
        return Long.hashCode(stepSize) + combined;
    }

    @Override
    public final String toString() {
        String minText = O0.n_2.e(minSize);
        String maxText = O0.n_2.e(maxSize);
        String stepText = O0.n_2.e(stepSize);
        // Produces "FontSizeRange(min=…, max=…, step=…)", with each size formatted by O0.n_2.e.
        return F.d_2.r(g1.d_2.n("FontSizeRange(min=", minText, ", max=", maxText, ", step="), stepText, ")");
    }
}
