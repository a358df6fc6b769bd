package diet.dietai.dbilling.ui.paywall

/** ScreenProviderLambda under the name the key holders (androidx.compose.foundation.text.Q_2) cast it to. */
internal typealias e_2 = ScreenProviderLambda
