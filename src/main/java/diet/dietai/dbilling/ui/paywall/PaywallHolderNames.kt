/*
 * The paywall package's merged lambda holder under the shrunk name the list holders cast it to
 * (androidx.compose.foundation.text.Q_2, kinds 9, 12 and the last: an item's key from its index).
 */
package diet.dietai.dbilling.ui.paywall

internal typealias e_2 = ScreenProviderLambda
