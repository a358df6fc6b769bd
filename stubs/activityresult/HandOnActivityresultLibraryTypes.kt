// Hand-on layer: library types the code imports under the invented package activityresult; each is the real one.
@file:JvmName("HandOnActivityresultLibraryTypes")
package activityresult

typealias IntentSenderRequest = androidx.activity.result.IntentSenderRequest
