package diet.dietai.jobs

import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import android.app.Activity
import app.navigation.NavigationScreenModel
import app.navigation.PaywallScreen
import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.google.firebase.messaging.RemoteMessage
import diet.dietai.HostedApp
import diet.dietai.Start
import diet.dietai.app.notification.MyFirebaseMessagingService
import diet.dietai.core.common.enums.NotificationIds
import diet.dietai.dbilling.BillingLifecycle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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

    /** The paywall the navigation model holds for the root navigator to push (what a gated action asked for). */
    private fun pendingPaywall(): PaywallScreen? {
        val navigation = Start.component().navigationServiceProvider.get() as NavigationScreenModel
        return NavigationScreenModel::class.java.getDeclaredField("paywallScreen").apply { isAccessible = true }.get(navigation) as PaywallScreen?
    }

    @Test
    fun gatedActionOpensThePaywallAndBuyingWithoutTheStoreLeavesTheAppUnpaid() {
        billing.showPaywall("log_food_text")
        assertEquals("log_food_text", pendingPaywall()!!.paywallParams.from)
        val skus = billing.billingDataProvider
        assertTrue(skus.subscriptionSkus().containsAll(listOf("diet_ai_pro_week_v1", "diet_ai_pro_month_v1", "diet_ai_pro_6_month_v1", "diet_ai_pro_12_month_v1")))
        assertTrue("diet_ai_pro_lifetime_v1" in skus.inAppSkus())

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        billing.launchPurchaseFlow(activity, "diet_ai_pro_12_month_v1", null)
        Start.idle(300)
        assertFalse(billing.isSubscribed.value)
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun introductoryOfferComesFromTheTaggedOfferOfTheYearlyProduct() {
        val yearly = withIntroOffer("diet_ai_pro_12_month_v9", 80_000_000, 20_000_000)
        assertEquals(null, billing.getIntroductoryParams("paywall", false))
        billing.subscriptionDetails.value = mapOf(yearly.productId to yearly)

        val params = billing.getIntroductoryParams("paywall", false)!!
        assertEquals(listOf("paywall", "diet_ai_pro_12_month_v9", "introductory"), listOf(params.from, params.sku, params.offerId))
        assertEquals(75, billing.offerDiscount())
        assertTrue(billing.offerTimeLeft.value > 0)
    }

    private fun withIntroOffer(sku: String, base: Long, intro: Long) = details(
        """{"productId":"$sku","type":"subs","title":"Pro","name":"Pro","description":"",""" +
            """"subscriptionOfferDetails":[""" +
            """{"basePlanId":"p1y","offerIdToken":"base","offerTags":[],"pricingPhases":[${phase(base, 1)}]},""" +
            """{"basePlanId":"p1y","offerId":"intro","offerIdToken":"intro","offerTags":["introductory"],"pricingPhases":[${phase(intro, 2)},${phase(base, 1)}]}]}"""
    )

    @Test
    fun winbackPushPostsTheOfferOfTheWinbackProduct() {
        billing.subscriptionDetails.value = listOf(
            withIntroOffer("diet_ai_pro_12_month_v9", 80_000_000, 20_000_000),
            withIntroOffer("diet_ai_pro_12_month_v8", 100_000_000, 40_000_000),
        ).associateBy { it.productId }
        val push = Bundle().apply { putString("winback", """{"isCancellation":true}""") }
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(push))

        val notifications = shadowOf(ApplicationProvider.getApplicationContext<android.content.Context>().getSystemService(NotificationManager::class.java))
        val shown = Start.await { notifications.getNotification(NotificationIds.WINBACK.id) }
        assertEquals("60 off to come back", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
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
