/*
 * Registers "topicSubControl" as a TopicsToSubContainer whose default lists five TopicsToSub
 * entries: androidFitUsers with 0, then oneDay, oneWeek, twoWeek and oneMonth with growing numbers
 * up to 2592000000L, which needs the L suffix because it exceeds Integer.MAX_VALUE.
 */
package diet.dietai.core.common.utils;

import diet.dietai.core.common.models.TopicsToSub;
import diet.dietai.core.common.models.TopicsToSubContainer;

import java.util.Arrays;

public final class TopicSubControlSetting
        extends CachedPreference {
    public static final TopicSubControlSetting setting = new TopicSubControlSetting("topicSubControl", TopicsToSubContainer.class, new TopicsToSubContainer(Arrays.asList(new TopicsToSub[]{new TopicsToSub("androidFitUsers", 0L), new TopicsToSub("oneDay", 86400000L), new TopicsToSub("oneWeek", 604800000L), new TopicsToSub("twoWeek", 1209600000L), new TopicsToSub("oneMonth", 2592000000L)})));

    public TopicSubControlSetting(String key, Class type, Object defaultValue) {
        super(key, type, defaultValue);
    }
}
