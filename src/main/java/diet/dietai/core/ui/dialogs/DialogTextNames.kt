/*
 * The copy-to-clipboard step of the settings' id row under the name the merged lambda holder
 * androidx.compose.foundation.gestures.h_2 (case 8) builds it by.
 */
package diet.dietai.core.ui.dialogs

typealias DialogTextLambda = CopyFcmTokenEffect
