package diet.dietai.dbilling.ui.paywall

/** The screen's model is [PaywallViewModel]; callers written against the screen-model name reach it here. */
typealias PaywallScreenModel = PaywallViewModel

/** The assisted factory the screen asks for is the component's [PaywallMarker] key. */
typealias PaywallScreenModelFactory = PaywallMarker
