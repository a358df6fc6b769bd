package diet.dietai.core.common.utils;

public final class AbTestCategorySetting
        extends CachedPreference {
    /**
     * String setting keyed "abTestCategory", with an empty default.
     */
    public static final AbTestCategorySetting setting = new AbTestCategorySetting("abTestCategory", String.class, "");

    public AbTestCategorySetting(String key, Class type, Object defaultValue) {
        super(key, type, defaultValue);
    }
}
