package diet.dietai.dbilling.ui.introductory

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import diet.dietai.dbilling.ui.common.IntroductoryDataProcessed

/**
 * The introductory offer's composables (IntroductoryScreenKt.kt) under the holder the shrunk build's restart
 * lambdas call them by (IntroductoryContentLambda, IntroductoryFlagLambda), the composer and the changed flags
 * after the arguments, as those lambdas pass them; arguments hand on in their order.
 */
object IntroductoryScreenKt {
    @JvmStatic
    @Composable
    fun TrialNote(isYearly: Boolean, hasTrial: Boolean) =
        diet.dietai.dbilling.ui.introductory.TrialNote(isYearly, hasTrial)

    /**
     * IntroductoryContent as the restart lambda calls it: its thirteen arguments, the composer and one flags
     * word (the composable's own form takes two). It composes the real one through a bridge; the flags are not
     * handed on (0: every argument compared), since they describe no parameter of the bridge.
     */
    @JvmStatic
    @Suppress("LongParameterList")
    fun IntroductoryContent(
        isYearly: Boolean, isTrial: Boolean, timeRemaining: Long, hasCamera: Boolean?,
        introductoryData: IntroductoryDataProcessed, showBanner: Boolean, title: String?, onClose: Function0<*>,
        onPurchase: Function0<*>, onRestore: Function0<*>, onLinkClick: Function0<*>, onDismiss: Function0<*>,
        offerState: Function1<*, *>, composer: Composer, changed: Int,
    ) {
        (introductoryContentBridge as ComposableLambda).invoke(
            listOf(
                isYearly, isTrial, timeRemaining, hasCamera, introductoryData, showBanner, title, onClose, onPurchase,
                onRestore, onLinkClick, onDismiss, offerState,
            ),
            composer, 0,
        )
    }
}

@Suppress("UNCHECKED_CAST")
private val introductoryContentBridge: @Composable (List<Any?>) -> Unit = { a ->
    IntroductoryContent(
        a[0] as Boolean, a[1] as Boolean, a[2] as Long, a[3] as Boolean?, a[4] as IntroductoryDataProcessed,
        a[5] as Boolean, a[6] as String?,
        { (a[7] as Function0<*>).invoke() }, { (a[8] as Function0<*>).invoke() }, { (a[9] as Function0<*>).invoke() },
        { (a[10] as Function0<*>).invoke() }, { (a[11] as Function0<*>).invoke() },
        { (a[12] as Function1<Boolean, *>).invoke(it) },
    )
}
