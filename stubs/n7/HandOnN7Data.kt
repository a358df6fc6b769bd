@file:JvmName("HandOnN7Data")

package n7

import com.google.android.gms.tasks.Task
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.functions.HttpsCallableReference
import com.google.firebase.functions.HttpsCallableResult

// Firebase Functions under its shrunk names.
typealias e_2 = FirebaseFunctions

/** FirebaseFunctions.getHttpsCallable */
fun FirebaseFunctions.b(name: String): HttpsCallableReference = getHttpsCallable(name)

/** HttpsCallableReference.call */
fun HttpsCallableReference.a(data: Any?): Task<HttpsCallableResult> = call(data)

/** HttpsCallableResult.data */
val HttpsCallableResult.a: Any?
    get() = data
