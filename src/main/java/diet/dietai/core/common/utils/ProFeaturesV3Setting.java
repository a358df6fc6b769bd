/*
 * Registers the "proFeaturesV3" setting of type ProFeaturesContainerV2, whose default container is
 * parsed from an inline JSON text by AppUtils.INSTANCE.parseJson while the class is initialized.
 * The constructor forwards key, type and that parsed default to CachedPreference, and container()
 * returns read() as a plain Object, leaving the cast to ProFeaturesContainerV2 to callers.
 */
package diet.dietai.core.common.utils;

import diet.dietai.core.common.models.ProFeaturesContainerV2;

public final class ProFeaturesV3Setting
        extends CachedPreference {
    /**
     * The JSON holds an offer title key, an English offer title that is empty, and six features;
     * each has title key str_pro_feature1 to 6, image name def1 to def6, an empty localLottiName
     * with localLottiScale 1, an English title, an empty localizedImageUrl map, isForFreeTrial 0
     * and no actions. Any edit must stay valid JSON whose field names match
     * ProFeaturesContainerV2, because this text is parsed just once to form the default.
     */
    public static final ProFeaturesV3Setting setting = new ProFeaturesV3Setting(
            "proFeaturesV3", ProFeaturesContainerV2.class,
            AppUtils.INSTANCE.parseJson(ProFeaturesContainerV2.class, "{\n  \"localizedOfferTitleKey\": \"str_auto_seasonal\",\n  \"localizedOfferTitle\": {\n    \"en\": \"\"\n  },\n  \"features\": [\n    {\n      \"localTitleKey\": \"str_pro_feature1\",\n      \"localImageName\": \"def1\",\n      \"localLottiName\": \"\",\n      \"localLottiScale\": 1,\n      \"localizedTitle\": {\n        \"en\": \"Achieve a healthier life with AI!\"\n      },\n      \"localizedImageUrl\": {},\n      \"isForFreeTrial\": 0,\n      \"actions\": []\n    },\n    {\n      \"localTitleKey\": \"str_pro_feature2\",\n      \"localImageName\": \"def2\",\n      \"localLottiName\": \"\",\n      \"localLottiScale\": 1,\n      \"localizedTitle\": {\n        \"en\": \"Unlimited AI crafted diets!\"\n      },\n      \"localizedImageUrl\": {},\n      \"isForFreeTrial\": 0,\n      \"actions\": []\n    },\n    {\n      \"localTitleKey\": \"str_pro_feature3\",\n      \"localImageName\": \"def3\",\n      \"localLottiName\": \"\",\n      \"localLottiScale\": 1,\n      \"localizedTitle\": {\n        \"en\": \"Access your AI dietitian anytime, anywhere!\"\n      },\n      \"localizedImageUrl\": {},\n      \"isForFreeTrial\": 0,\n      \"actions\": []\n    },\n    {\n      \"localTitleKey\": \"str_pro_feature4\",\n      \"localImageName\": \"def4\",\n      \"localLottiName\": \"\",\n      \"localLottiScale\": 1,\n      \"localizedTitle\": {\n        \"en\": \"Scan your food with AI!\"\n      },\n      \"localizedImageUrl\": {},\n      \"isForFreeTrial\": 0,\n      \"actions\": []\n    },\n    {\n      \"localTitleKey\": \"str_pro_feature5\",\n      \"localImageName\": \"def5\",\n      \"localLottiName\": \"\",\n      \"localLottiScale\": 1,\n      \"localizedTitle\": {\n        \"en\": \"Improve your life with AI-driven insights!\"\n      },\n      \"localizedImageUrl\": {},\n      \"isForFreeTrial\": 0,\n      \"actions\": []\n    },\n    {\n      \"localTitleKey\": \"str_pro_feature6\",\n      \"localImageName\": \"def6\",\n      \"localLottiName\": \"\",\n      \"localLottiScale\": 1,\n      \"localizedTitle\": {\n        \"en\": \"Track your weight smartly!\"\n      },\n      \"localizedImageUrl\": {},\n      \"isForFreeTrial\": 0,\n      \"actions\": []\n    }\n  ]\n}"));

    public ProFeaturesV3Setting(String key, Class type, Object defaultValue) {
        super(key, type, defaultValue);
    }

    /** The stored container, as read() gives it (the default while nothing is stored). */
    public final Object container() {
        return read();
    }
}
