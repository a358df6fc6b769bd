/*
 * Shows a web page in Compose under a bar with a back arrow and a title. The page is an Android
 * WebView hosted through AndroidView, with a spinner drawn over it while the caller's loading flag
 * holds. System back moves through the page's own history before it leaves. The WebView is kept in
 * a one-slot array, so the back handler can reach the view that the factory made.
 */
package web

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

/**
 * A page with a title bar and a back button over a WebView showing [url]. The loader shows while
 * [isLoading]; the page's end of loading calls [onDismiss]. Back goes back in the page's history
 * first, then calls [onBack].
 */
@Composable
fun WebViewContent(
    isLoading: Boolean,
    url: String,
    title: String,
    onDismiss: () -> Unit,
    onBack: () -> Unit,
) {
    // The remembered slot stays null until the factory creates the WebView, so a back press before
    // then goes straight to onBack.
    val webView = remember { arrayOfNulls<WebView>(1) }
    // Only system back goes through the page history; the bar's arrow calls onBack directly.
    BackHandler {
        val view = webView[0]
        if (view != null && view.canGoBack()) view.goBack() else onBack()
    }
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
            Text(title, style = MaterialTheme.typography.titleMedium)
        }
        Box(Modifier.fillMaxSize()) {
            // The factory runs once per view creation and no update block is given, so a later
            // change of url does not reload the page.
            AndroidView(
                factory = { context ->
                    WebView(context).apply {
                        webChromeClient = ChromeClient()
                        webViewClient = object : WebViewClient() {
                            // onPageFinished can fire for each load, including redirects and later
                            // navigation inside the page, so onDismiss may run more than once.
                            override fun onPageFinished(view: WebView?, url: String?) {
                                onDismiss()
                            }
                        }
                        loadUrl(url)
                    }.also { webView[0] = it }
                },
                modifier = Modifier.fillMaxSize(),
            )
            // The spinner is drawn after the AndroidView in the Box, so it lies centred above the
            // page.
            if (isLoading) {
                CircularProgressIndicator(Modifier.align(Alignment.Center))
            }
        }
    }
}
