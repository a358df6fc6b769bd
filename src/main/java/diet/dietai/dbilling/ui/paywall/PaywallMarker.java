package diet.dietai.dbilling.ui.paywall;

/**
 * The paywall screen model's assisted factory (PaywallScreenModelFactory): the component builds
 * the model from the given state.
 */
public interface PaywallMarker extends m4.b_2 {
    PaywallViewModel create(PaywallState state);
}
