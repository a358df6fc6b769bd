/*
 * Shows a web page under a title in a navigable screen, and makes the screen parcelable so it can
 * be saved and restored with its parameters. Content hands the loading flag, the url, the title
 * and the dismiss and back callbacks to WebViewContent. writeToParcel and CREATOR must stay in
 * step: one writes the single parameters object and the other reads it back.
 */
package diet.dietai.settings.webview

import android.app.Activity
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import cafe.adriel.voyager.core.screen.ScreenKey
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import diet.dietai.R
import diet.dietai.core.common.utils.AppUtils
import diet.dietai.domain.BaseScreen
import diet.dietai.domain.model.WebviewScreenParams
import web.WebViewContent

class WebViewScreen(
    private val data: WebviewScreenParams
) : BaseScreen {

    override val key: ScreenKey = AppUtils.randomUuid()

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val context = LocalContext.current as Activity
        // Starts true and turns false only through onDismiss; remember keeps the value across
        // recompositions.
        var isLoading by remember { mutableStateOf(true) }

        val url = data.url
        // With no title given, the about-us string resource is used.
        val title = data.title ?: stringResource(R.string.about_us)

        val onDismiss = {
            isLoading = false
        }
        // Leave the activity when there is no screen left to go back to.
        val onBack: () -> Unit = {
            if (navigator.canPop) navigator.pop() else context.finish()
        }

        WebViewContent(isLoading, url, title, onDismiss, onBack)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the parameters are written; the key is not, so on restore the constructor computes
        // it again.
        dest.writeParcelable(data, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<WebViewScreen> = object : Parcelable.Creator<WebViewScreen> {
            override fun createFromParcel(parcel: Parcel): WebViewScreen {
                // Reads back the one parcelable written above using its class loader; the !!
                // throws if null was read.
                val p: WebviewScreenParams = parcel.readParcelable(WebviewScreenParams::class.java.classLoader)!!
                return WebViewScreen(p)
            }

            override fun newArray(size: Int): Array<WebViewScreen?> = arrayOfNulls(size)
        }
    }
}
