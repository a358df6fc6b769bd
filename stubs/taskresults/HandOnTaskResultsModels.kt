// Hand-on layer: the Firebase Functions client (stand-in) under the invented package taskresults.
@file:JvmName("HandOnTaskResultsModels")

package taskresults

import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.functions.HttpsCallableReference

typealias FunctionsProvider = FirebaseFunctions

/** getHttpsCallable under the name the billing verification calls it by. */
fun FirebaseFunctions.callable(name: String): HttpsCallableReference = getHttpsCallable(name)
