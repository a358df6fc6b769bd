// Hand-on layer: play-services-auth account-change parcelables under the invented names
// diet.dietai.feature.dietresult.main.ScreenParcelCreator uses (matched by their parcel fields).
@file:JvmName("HandOnBundles")

package bundles

typealias MetricBundle = com.google.android.gms.auth.AccountChangeEvent
typealias AccountBundle = com.google.android.gms.auth.AccountChangeEventsRequest
typealias ListBundle = com.google.android.gms.auth.AccountChangeEventsResponse
