package diet.dietai.domain.repo;

/**
 * The billing side as the rest of the app reaches it (BillingLifecycle implements it): paywalls,
 * the introductory offer, the legal pages and the stored purchases.
 */
public interface DietRepository {
    diet.dietai.domain.model.IntroductoryScreenParams getIntroductoryParams(String from, boolean fromWorkout);

    void openTermsOfService();

    void openPrivacyPolicy();

    void maybeShowPaywall(String from);

    void showPaywall(String from, boolean forceShowPlans, boolean fromWorkout);

    void queryExistingPurchases(kotlin.jvm.functions.Function1<? super String, kotlin.Unit> onComplete);
}
