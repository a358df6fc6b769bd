package diet.dietai.settings.webview

import app.navigation.WebviewScreen
import cafe.adriel.voyager.core.registry.screenModule

/** The web page key (NavigationScreenModel.showWebview) resolves to the web view screen with its params. */
val webviewScreenModule = screenModule {
    register<WebviewScreen> { WebViewScreen(it.param) }
}
