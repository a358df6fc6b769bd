package diet.dietai.settings.webview

import android.app.Activity
import cafe.adriel.voyager.navigator.Navigator

/**
 * The web view's back action (the onBack that Content builds), in the form the app's callback
 * holder calls it: pops the screen and leaves the activity when nothing is left to go back to.
 */
fun WebViewScreen.Companion.navigateBack(navigator: Navigator, activity: Activity) {
    if (navigator.canPop) navigator.pop() else activity.finish()
}
