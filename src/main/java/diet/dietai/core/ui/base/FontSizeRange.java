/*
 * Immutable pair of minimum and maximum text sizes packed as longs. The constructor always sets
 * the step to one sp, so two ranges built here are equal exactly when their min and max match.
 */
package diet.dietai.core.ui.base;

/**
 * Value type: equality compares minSize, maxSize and stepSize.
 */
public final class FontSizeRange {
    public static final int DEFAULT_INDEX;
    public static final long DEFAULT_STEP;
    public final long minSize;
    public final long maxSize;
    public final long stepSize;

    static {
        DEFAULT_INDEX = 0;
        // The packed value of 1 sp, computed once when the class loads.
        DEFAULT_STEP = androidx.compose.ui.unit.TextUnitKt.getSp(1);
    }

    public FontSizeRange(long minSize, long maxSize) {
        this.minSize = minSize;
        this.maxSize = maxSize;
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
        if (minSize != fontSizeRange.minSize) {
            return false;
        }
        if (maxSize != fontSizeRange.maxSize) {
            return false;
        }
        if (stepSize != fontSizeRange.stepSize) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the three fields with multiplier 31, in the same order equals checks them.
        // Field hashes a, b, c give (a*31 + b)*31 + c, so equal ranges hash equal.
        int combined = (Long.hashCode(minSize) * 31 + Long.hashCode(maxSize)) * 31;
        return Long.hashCode(stepSize) + combined;
    }

    @Override
    public final String toString() {
        String minText = StyledTextKt.describeTextUnit(minSize);
        String maxText = StyledTextKt.describeTextUnit(maxSize);
        String stepText = StyledTextKt.describeTextUnit(stepSize);
        // Produces "FontSizeRange(min=…, max=…, step=…)", with each size formatted as a TextUnit.
        return "FontSizeRange(min=" + minText + ", max=" + maxText + ", step=" + stepText + ")";
    }
}
