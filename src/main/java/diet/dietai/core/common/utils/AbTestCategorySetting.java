package diet.dietai.core.common.utils;

public final class AbTestCategorySetting
        extends CachedPreference {
    /**
     * String setting keyed "abTestCategory", with an empty default.
     */
    public static final AbTestCategorySetting setting = new AbTestCategorySetting("abTestCategory", String.class, "");

    /** The A/B test category (the onboarding design) under the name the account tab reads it by. */
    public static final AbTestCategorySetting ONBOARDING_DESIGN_VALUE = setting;

    public AbTestCategorySetting(String key, Class type, Object defaultValue) {
        super(key, type, defaultValue);
    }

    /** The stored value, or the default. */
    public Object currentValue() {
        return read();
    }
}
