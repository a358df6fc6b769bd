package diet.dietai.dbilling.ui.paywall;

/**
 * Declares no members of its own. Implementing it means implementing m4.b_2.
 */
public interface PaywallMarker extends m4.b_2 {}
