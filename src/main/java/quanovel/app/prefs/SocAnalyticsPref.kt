/*
 * Keeps analytics state in a preferences store named "socanalytics": the install referrer result,
 * a failure count, logged transaction ids and the first init time. IRSave copies a referrer
 * client's response into an IRDataModel and stamps the time, and isInitializedIR and
 * needsToInitializeIR read that stamp. transactionLogged writes each transaction id to two stores,
 * and isTransactionLogged checks both.
 */
package quanovel.app.prefs

import E8.a_2
import E8.b_2
import E8.d_2
import E8.e_2
import E8.f
import android.content.Context
import androidx.annotation.Keep
import com.android.installreferrer.api.InstallReferrerClient
import dev.dorderen.android.spreferences.SPreferences
import quanovel.app.models.IRDataModel
import quanovel.app.models.TransactionsLoggedModel

@Keep
internal class SocAnalyticsPref internal constructor(context: Context) : SPreferences(context, "socanalytics", SPreferences.SaveMode.COMMIT) {

    companion object {
        @JvmField
        var instance: SocAnalyticsPref? = null
    }

    private var installReferrerInitiated: Long by b_2()

    private var installReferrerFailed: Int by a_2(0)

    private var installReferredData: IRDataModel? by e_2()

    private var transactionsLogged: TransactionsLoggedModel by f(TransactionsLoggedModel())
    private val transactionsLoggedV2 by d_2(a_2(0))

    internal var firstInitTime: Long by b_2()

    internal fun IRFailed() {
        installReferrerFailed++
    }

    internal fun IRSave(referrerClient: InstallReferrerClient) {
        val ir = referrerClient.installReferrer
        // Null referrer or version values become "", so the non-null model fields always receive a
        // value.
        val referrerUrl = ir.installReferrer ?: ""
        val referrerClickTime = ir.referrerClickTimestampSeconds
        val referrerClickServerTime = ir.referrerClickTimestampServerSeconds
        val appInstallTime = ir.installBeginTimestampSeconds
        val appInstallServerTime = ir.installBeginTimestampServerSeconds
        val instantExperienceLaunched = ir.googlePlayInstantParam
        val installVersion = ir.installVersion ?: ""

        installReferredData = IRDataModel(
            referrerUrl,
            referrerClickTime,
            referrerClickServerTime,
            appInstallTime,
            appInstallServerTime,
            instantExperienceLaunched,
            installVersion,
        )

        // The stamp is set after the data, so isInitializedIR turns true only once a model has
        // been stored.
        installReferrerInitiated = System.currentTimeMillis()
    }

    internal fun getIRData() = installReferredData

    internal fun isInitializedIR() = installReferrerInitiated > 0

    internal fun isTransactionLogged(transactionId: String) =
        transactionId in transactionsLogged.transactionIds || transactionsLoggedV2.a("trans$transactionId").toInt() > 0

    /**
     * Fetching continues until it succeeds or IRFailed has run 10 times. After 10 failures this
     * returns false.
     */
    internal fun needsToInitializeIR() = !isInitializedIR() && installReferrerFailed < 10

    internal fun transactionLogged(transactionId: String) {
        if (!isTransactionLogged(transactionId)) {
            transactionsLogged.transactionIds.add(transactionId)
            // Assigning a new model calls the property setter. Adding to the list in place calls
            // no setter at all.
            transactionsLogged = TransactionsLoggedModel(transactionsLogged.transactionIds)
            transactionsLoggedV2.b(1, "trans$transactionId")
        }
    }

    init {
        // The value is set only while it reads 0, so later instances keep the first stored time.
        if (firstInitTime == 0L) {
            firstInitTime = System.currentTimeMillis()
        }
    }

}
