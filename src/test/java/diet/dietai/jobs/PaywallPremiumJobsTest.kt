package diet.dietai.jobs

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.google.firebase.messaging.RemoteMessage
import diet.dietai.HostedApp
import diet.dietai.Start
import diet.dietai.app.notification.MyFirebaseMessagingService
import diet.dietai.dbilling.BillingLifecycle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Jobs 26 to 28. The store is absent here, so billing answers unpaid; what the store would report (a purchase,
 * product details) is fed by this test alone.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class PaywallPremiumJobsTest {
    private val billing get() = Start.component().dietRepositoryProvider.get() as BillingLifecycle
    private fun result(code: Int) = BillingResult.newBuilder().setResponseCode(code).build()

    private fun purchase(token: String) = Purchase(
        """{"orderId":"GPA.1","packageName":"diet.dietai","productId":"diet_ai_pro_month_v1","purchaseTime":1,""" +
            """"purchaseState":0,"purchaseToken":"$token","autoRenewing":true,"acknowledged":false}""", ""
    )

    /** The store's answer for a product (its JSON, as the store sends it). */
    private fun details(json: String): ProductDetails =
        ProductDetails::class.java.getDeclaredConstructor(String::class.java).apply { isAccessible = true }.newInstance(json)

    private fun phase(micros: Long, mode: Int) =
        """{"priceAmountMicros":$micros,"priceCurrencyCode":"EUR","formattedPrice":"€${micros / 1_000_000}","billingPeriod":"P1Y","recurrenceMode":$mode,"billingCycleCount":1}"""

    private fun click(root: View, text: String) {
        fun owner(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { owner(g.getChildAt(it)) } }
        val node = owner(root)!!.semanticsOwner.getAllSemanticsNodes(true).first { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } && n.config.contains(SemanticsActions.OnClick)
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun gatedActionOpensThePaywallAndBuyingWithoutTheStoreLeavesTheAppUnpaid() {
        val screen = Start.launch().window.decorView
        billing.showPaywall("log_food_text")
        val texts = Start.await { Start.screenItems(screen).map { it.first }.takeIf { "Restore purchases" in it } }
        assertTrue(texts.containsAll(listOf("Manage subscription", "Payment not recognized", "CONTINUE")))

        click(screen, "CONTINUE")
        Start.idle(500)
        assertFalse(billing.isSubscribed.value)
        assertTrue("Restore purchases" in Start.screenItems(screen).map { it.first })
    }

    @Test
    fun introductoryOfferComesFromTheTaggedOfferOfTheYearlyProduct() {
        val yearly = details(
            """{"productId":"diet_ai_pro_12_month_v9","type":"subs","title":"Pro","name":"Pro","description":"",""" +
                """"subscriptionOfferDetails":[""" +
                """{"basePlanId":"p1y","offerIdToken":"base","offerTags":[],"pricingPhases":[${phase(80_000_000, 1)}]},""" +
                """{"basePlanId":"p1y","offerId":"intro","offerIdToken":"intro","offerTags":["introductory"],"pricingPhases":[${phase(20_000_000, 2)},${phase(80_000_000, 1)}]}]}"""
        )
        assertEquals(null, billing.getIntroductoryParams("paywall", false))
        billing.subscriptionDetails.value = mapOf(yearly.productId to yearly)

        val params = billing.getIntroductoryParams("paywall", false)!!
        assertEquals(listOf("paywall", "diet_ai_pro_12_month_v9", "introductory"), listOf(params.from, params.sku, params.offerId))
        assertEquals(75, billing.offerDiscount())
        assertTrue(billing.offerTimeLeft.value > 0)
    }

    @Test
    fun purchaseReportedByTheStoreCountsUntilTheBackendRefutesItsToken() {
        assertFalse(billing.isSubscribed.value)
        billing.onPurchasesUpdated(result(0), mutableListOf(purchase("tok-1")))
        assertTrue(Start.await { billing.isSubscribed.value })
        assertEquals(listOf("tok-1"), billing.purchases.value!!.map { it.purchaseToken })

        // The backend's verdict comes by push: token tok-2 is not valid.
        billing.isSubscribed.value = false
        billing.purchases.value = emptyList()
        val verdict = Bundle().apply { putString("subsVerify", """{"tokens":[{"purchaseToken":"tok-2","validation":0}]}""") }
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(verdict))
        billing.onPurchasesUpdated(result(0), mutableListOf(purchase("tok-2")))
        Start.idle(300)
        assertFalse(billing.isSubscribed.value)

        billing.onPurchasesUpdated(result(1), null) // the user cancelled
        Start.idle(100)
        assertFalse(billing.isSubscribed.value)
    }
}
