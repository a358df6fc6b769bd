package diet.dietai.dbilling.ui.paywall;

/**
 * The paywall screen model's assisted factory (PaywallScreenModelFactory): the component builds
 * the model from the given state.
 */
public interface PaywallMarker extends cafe.adriel.voyager.hilt.ScreenModelFactory {
    PaywallViewModel create(PaywallState state);
}
