@file:JvmName("HandOnBillingCases")

package M4

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener

/** acknowledgePurchase on the client the lifecycle holds (TaskRunnable case 26). */
fun b_2.acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) =
    client.acknowledgePurchase(params, listener)
