/*
 * Registers the long setting "queryCache" with default 432000000L, forwarding key, type and
 * default to CachedPreference.
 */
package diet.dietai.core.common.utils;

public final class QueryCacheSetting
        extends CachedPreference {
    public static final QueryCacheSetting setting = new QueryCacheSetting("queryCache", long.class, 432000000L);

    public QueryCacheSetting(String key, Class type, Object defaultValue) {
        super(key, type, defaultValue);
    }
}
