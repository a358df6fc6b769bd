// The step previews' AppTheme (the app's theme, theme.DietTheme, applied as MainActivity applies it) and their DevicePreviews annotation.
@file:JvmName("StepPreviewTheme")

package diet.dietai.feature.steps.content

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import theme.DietTheme

/** The app theme with the system's dark setting and no dynamic colours, as MainActivity sets it. */
@Composable
fun AppTheme(content: @Composable () -> Unit) = DietTheme(null, false, content)

/** Previews on a phone. */
@Preview(name = "phone", device = Devices.PHONE, showBackground = true)
annotation class DevicePreviews
