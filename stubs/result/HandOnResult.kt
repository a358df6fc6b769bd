// Hand-on layer: androidx.activity's ActivityResult (a result code and its Intent, kept as a pending result in the
// registry's saved bundle) under the invented name platform.compat.CompatUtils reads it back by.
@file:JvmName("HandOnResult")

package result

typealias IntentResult = androidx.activity.result.ActivityResult
