package diet.dietai.jobs

import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.google.firebase.messaging.RemoteMessage
import diet.dietai.HostedApp
import diet.dietai.Start
import diet.dietai.Ui
import diet.dietai.app.notification.MyFirebaseMessagingService
import diet.dietai.core.common.enums.NotificationIds
import diet.dietai.dbilling.BillingLifecycle
import diet.dietai.dbilling.ProductPlan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/**
 * Jobs 26 to 28 from home: a locked card's paywall and a purchase without the store, the introductory offer after
 * a replacement's paywall, a paid user's card; the winback push and the store's purchase reports on the component.
 * The store is absent here, so billing answers unpaid; what the store would report (a purchase, product details)
 * and the paid state are fed by this test alone.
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

    /** A subscription as the store describes it: [euros] a [period] (ISO 8601). */
    private fun plan(sku: String, euros: Long, period: String) = details(
        """{"productId":"$sku","type":"subs","title":"Pro","name":"Pro","description":"",""" +
            """"subscriptionOfferDetails":[{"basePlanId":"b","offerIdToken":"t-$sku","offerTags":[],""" +
            """"pricingPhases":[${phase(euros * 1_000_000, 1).replace("P1Y", period)}]}]}"""
    )

    /**
     * Job 26: the unpaid user taps a locked tracker card on home; the paywall lists the plans the store describes,
     * yearly first; buying asks the store's client, which isn't connected here: premium stays off, the paywall stays.
     */
    @Test
    fun lockedCardOpensThePaywallAndBuyingWithoutTheStoreLeavesTheAppUnpaid() {
        val activity = Ui.home()
        val skus = billing.billingDataProvider
        // What the store answers for the products the app asks about (fed by this test: the store isn't here).
        billing.subscriptionDetails.value = listOf(
            plan(skus.getProductId(ProductPlan.YEARLY), 48, "P1Y"),
            plan(skus.getProductId(ProductPlan.SIX_MONTH), 30, "P6M"),
            plan(skus.getProductId(ProductPlan.MONTHLY), 10, "P1M"),
        ).associateBy { it.productId }
        Ui.tap("Water") // locked for the unpaid user: "-"
        Ui.await("CONTINUE")
        // Per month and saved against the monthly plan: 48 € a year is 4 € a month, 60 % less than 10 €.
        assertEquals(
            listOf("€4/month", "Save 60", "€48", "€5/month", "Save 50", "€30", "€10/month", "Save 0", "€10"),
            Ui.texts().filter { it.startsWith("€") || it.startsWith("Save") },
        )
        Ui.tap("CONTINUE") // the yearly plan, selected first
        Start.idle(500)
        assertFalse(billing.isSubscribed.value)
        // The client, not connected (no store), answers the purchase SERVICE_DISCONNECTED (-1).
        assertTrue(ShadowLog.getLogsForTag("BillingLifecycle").any { it.msg == "onPurchasesUpdated, response code: -1" })
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        Ui.await("CONTINUE")
    }

    /**
     * Job 27: the diet plan's day replacement is for paid users; its paywall, closed, makes way for the introductory
     * offer of the yearly product's tagged offer (80 € down to 20 €: 75 % off).
     */
    @Test
    fun closingTheReplacementPaywallLeadsToTheIntroductoryOffer() {
        val activity = Ui.home()
        val yearly = withIntroOffer("diet_ai_pro_12_month_v9", 80_000_000, 20_000_000)
        billing.subscriptionDetails.value = mapOf(yearly.productId to yearly)
        Ui.tap("Diet plan")
        Ui.tap("string_7f120254") // the day's replacement
        Ui.await("CONTINUE")
        Ui.back(activity)
        Ui.await("€20")
        Ui.await("€80/", part = true)
        Ui.await("SUBSCRIBE")
        assertEquals(null, Ui.node("CONTINUE"))
        assertEquals(75, billing.offerDiscount())
    }

    /** Job 28: paid (set by this test only), the tracker's locked cards open: the water card shows its amount and its page. */
    @Test
    fun paidTheLockedCardOpensItsNutrient() {
        Ui.home()
        billing.isSubscribed.value = true
        Ui.await("0ml") // today's water, where the unpaid user sees "-"
        Ui.tap("Water")
        Ui.await("/2700ml") // the water page with her goal, no paywall
        assertEquals(null, Ui.node("CONTINUE"))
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
