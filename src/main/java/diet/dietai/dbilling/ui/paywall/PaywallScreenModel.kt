package diet.dietai.dbilling.ui.paywall

/** The screen's model is [PaywallViewModel]; callers written against the screen-model name reach it here. */
typealias PaywallScreenModel = PaywallViewModel
