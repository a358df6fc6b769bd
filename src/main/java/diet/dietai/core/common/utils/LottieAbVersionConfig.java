/*
 * Registers the int preference "lottieABVersion" with a default of 2, as one shared INSTANCE built
 * when the class is first initialized.
 */
package diet.dietai.core.common.utils;

public final class LottieAbVersionConfig extends CachedPreference {

    public static final LottieAbVersionConfig INSTANCE = new LottieAbVersionConfig("lottieABVersion", int.class, 2);

    public LottieAbVersionConfig(final String name, final Class type, final Object defaultValue) {
        super(name, type, defaultValue);
    }
}
