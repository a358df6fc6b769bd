/*
 * Two float constants, 0 and 1, fixed when the class loads. The class is abstract, so it cannot be
 * instantiated.
 */
package diet.dietai.core.ui.base;

public abstract class SpacingDefaults {
    public static final float smallSpacing;
    public static final float largeSpacing;

    static {
        smallSpacing = (float) 0.0;
        largeSpacing = (float) 1.0;
    }
}
