// Hand-on layer: auth.AuthCoroutineUtils.sizeOf(n) is n sp in packed form, as dimens.Dimens.getDp (the same call shape in the dispatcher's icon kinds).
@file:JvmName("HandOnAuthCoroutineUtils")

package auth

import dimens.Dimens

object AuthCoroutineUtils {
    @JvmStatic fun sizeOf(n: Int): Long = Dimens.getDp(n)
}
