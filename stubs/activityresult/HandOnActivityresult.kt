// Hand-on layer: the activity-result type app.navigation.MultiParcelCreator names under the invented package.
@file:JvmName("HandOnActivityresult")
package activityresult

typealias IntentResult = androidx.activity.result.ActivityResult
