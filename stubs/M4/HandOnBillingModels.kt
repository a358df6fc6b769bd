// Hand-on layer: M4 is the shrunk package of Play Billing's client (com.android.billingclient.api).
// The app's shrunk build inlined the client's internals (its builder, its implementation class
// and the async helpers); each name here hands on to the client's public API instead.
@file:JvmName("HandOnBillingModels")
@file:Suppress("unused", "UNUSED_PARAMETER")

package M4

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingConfig
import com.android.billingclient.api.BillingConfigResponseListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.GetBillingConfigParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import java.util.concurrent.Callable
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

typealias i_2 = BillingResult
typealias n_2 = ProductDetails
typealias m_2 = ProductDetails.SubscriptionOfferDetails

/** BillingResult's response code. */
val BillingResult.a: Int get() = responseCode

/** BillingResult's debug message. */
val BillingResult.c: String get() = debugMessage

/** ProductDetails' product id. */
val ProductDetails.c: String get() = productId

/** ProductDetails' subscription offers. */
val ProductDetails.h: List<ProductDetails.SubscriptionOfferDetails>? get() = subscriptionOfferDetails

/** An offer's id (null on a base plan). */
val ProductDetails.SubscriptionOfferDetails.b: String? get() = offerId

/** An offer's tags. */
val ProductDetails.SubscriptionOfferDetails.e: List<String> get() = offerTags

/** A purchase's product id (its first product). */
fun Purchase.a(): String = products.firstOrNull() ?: ""

/** The connection listener: a = onBillingSetupFinished, b = onBillingServiceDisconnected. */
interface c_2 : BillingClientStateListener {
    fun a(billingResult: BillingResult)
    fun b()
    override fun onBillingSetupFinished(billingResult: BillingResult) = a(billingResult)
    override fun onBillingServiceDisconnected() = b()
}

/** The purchases listener: l = onPurchasesUpdated. */
interface p_2 : PurchasesUpdatedListener {
    fun l(billingResult: BillingResult, purchases: List<Purchase>?)
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) = l(billingResult, purchases)
}

/**
 * The product details listener: a = onProductDetailsResponse with the details wrapped in a result
 * (x_2.b). The same listener answers the billing config query when the implementer overrides it.
 */
interface o_2 : ProductDetailsResponseListener, BillingConfigResponseListener {
    fun a(billingResult: BillingResult, productDetailsResult: androidx.work.impl.model.x_2)
    override fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: MutableList<ProductDetails>) =
        a(billingResult, androidx.work.impl.model.x_2(billingResult, productDetailsList))
    /** The billing config query's answer, for a listener that also takes that query. */
    fun b(billingResult: BillingResult, billingConfig: BillingConfig?) {}
    override fun onBillingConfigResponse(billingResult: BillingResult, billingConfig: BillingConfig?) = b(billingResult, billingConfig)
}

/** BillingClient.Builder's state: a = the pending purchases params, b = the purchases listener. */
class a_2(@JvmField val context: Context) {
    @JvmField var a: Any? = null
    @JvmField var b: Any? = null

    /** Whether an alternative billing mode was enabled on the builder: never here. */
    fun a(): Boolean = false
}

/** The billing client: built with the public builder, each member hands on to its public API. */
open class b_2 {
    @JvmField val client: BillingClient
    private val handler = Handler(Looper.getMainLooper())
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    constructor(pendingPurchasesParams: Y7.a_2, context: Context, listener: PurchasesUpdatedListener, builder: a_2) {
        client = BillingClient.newBuilder(context)
            .enablePendingPurchases(pendingPurchasesParams.params)
            .setListener(listener)
            .build()
    }

    constructor(pendingPurchasesParams: Y7.a_2, context: Context, builder: a_2) {
        client = BillingClient.newBuilder(context)
            .enablePendingPurchases(pendingPurchasesParams.params)
            .build()
    }

    /** isReady */
    fun q(): Boolean = client.isReady

    /** startConnection */
    fun d(listener: BillingClientStateListener) = client.startConnection(listener)

    /** queryProductDetailsAsync */
    fun c(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) =
        client.queryProductDetailsAsync(params, listener)

    /** launchBillingFlow */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult =
        client.launchBillingFlow(activity, params)

    /** The handler the client posts timeouts on. */
    fun s(): Handler = handler

    /** The executor the client runs its calls on. */
    fun e(): ExecutorService = executor

    /** The result a call gets when the service gave none. */
    fun v(): BillingResult = BillingResult.newBuilder()
        .setResponseCode(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED)
        .setDebugMessage("Service connection is disconnected.")
        .build()

    /** The client's own diagnostics log of a missing result: nothing to log through the public API. */
    fun A(reason: Int, result: BillingResult, errorCode: Any?) {}

    companion object {
        /**
         * Runs an async call. The calls here go through the public API, which keeps its own
         * timeouts, so the call runs at once and a done future is returned.
         */
        @JvmStatic
        fun f(callable: Callable<*>, timeoutMillis: Long, onTimeout: Runnable?, handler: Handler?, executor: ExecutorService?): Future<*>? {
            callable.call()
            return CompletableFuture.completedFuture(null)
        }
    }
}

/** The client kind the builder makes when an alternative billing mode is on; same public API. */
class C_2 : b_2 {
    constructor(pendingPurchasesParams: Y7.a_2, context: Context, listener: PurchasesUpdatedListener, builder: a_2) :
        super(pendingPurchasesParams, context, listener, builder)
    constructor(pendingPurchasesParams: Y7.a_2, context: Context, builder: a_2) :
        super(pendingPurchasesParams, context, builder)
}

/** The client's async calls by case: 1 = getBillingConfigAsync. */
class s_2(private val kind: Int, private val client: b_2, private val listener: Any?) : Callable<Any?> {
    override fun call(): Any? {
        when (kind) {
            1 -> client.client.getBillingConfigAsync(
                GetBillingConfigParams.newBuilder().build(),
                listener as BillingConfigResponseListener,
            )
            else -> throw IllegalArgumentException("s_2 case $kind")
        }
        return null
    }
}

/** queryPurchasesAsync for one product type. */
class t(private val client: b_2, private val listener: PurchasesResponseListener, private val productType: String) : Callable<Any?> {
    override fun call(): Any? {
        client.client.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(productType).build(),
            listener,
        )
        return null
    }
}

/** The client's timeout runnables. */
object y {
    /** The timeout of an async call: the public API answers its listener itself, so nothing runs here. */
    @JvmStatic
    fun g(kind: Int, client: b_2, listener: Any?): Runnable = Runnable { }
}

/** The client's internal error codes (the library's own enum is package-private). */
enum class zzie { MISSING_RESULT_FROM_EXECUTE_ASYNC }

/** The library's empty purchase list. */
object zzbt {
    @JvmStatic
    fun zzk(): MutableList<Purchase> = mutableListOf()
}
