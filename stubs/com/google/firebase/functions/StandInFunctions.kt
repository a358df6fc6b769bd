// Stand-in for the Firebase Functions client (com.google.firebase:firebase-functions, which no registry here
// serves). A callable is handed by name to the in-process replacement of the app's backend (CallableBackend):
// the caller's uid comes from the Auth stand-in, the answer or the error comes back through a Task as the real
// client gives it. Only the members the app calls.
@file:JvmName("StandInFunctions")

package com.google.firebase.functions

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuth
import java.util.concurrent.Executors

class HttpsCallableResult internal constructor(val data: Any?)

class FirebaseFunctionsException(message: String, val code: Code, val details: Any?) : FirebaseException(message) {
    enum class Code {
        OK, CANCELLED, UNKNOWN, INVALID_ARGUMENT, DEADLINE_EXCEEDED, NOT_FOUND, ALREADY_EXISTS, PERMISSION_DENIED,
        RESOURCE_EXHAUSTED, FAILED_PRECONDITION, ABORTED, OUT_OF_RANGE, UNIMPLEMENTED, INTERNAL, UNAVAILABLE,
        DATA_LOSS, UNAUTHENTICATED
    }
}

/** The server side: one handler a callable name. The backend replacement registers its handlers here. */
object CallableBackend {
    fun interface Handler {
        /** [uid] is the signed-in caller or null; the result is the callable's JSON-like answer (maps, lists, values). */
        fun handle(data: Any?, uid: String?): Any?
    }

    private val handlers = mutableMapOf<String, Handler>()

    init {
        AppBackend.registerAll(this)
    }

    @JvmStatic
    @Synchronized
    fun register(name: String, handler: Handler) {
        handlers[name] = handler
    }

    /** Names carry a suffix chosen by remote config (e.g. `user-detectMeal_v2`): the longest registered prefix answers. */
    @Synchronized
    internal fun find(name: String): Handler? =
        handlers.entries.filter { name.startsWith(it.key) }.maxByOrNull { it.key.length }?.value
}

class HttpsCallableReference internal constructor(private val name: String) {
    fun call(): Task<HttpsCallableResult> = call(null)

    fun call(data: Any?): Task<HttpsCallableResult> {
        val source = TaskCompletionSource<HttpsCallableResult>()
        val uid = FirebaseAuth.getInstance().currentUser?.uid
        executor.execute {
            try {
                val handler = CallableBackend.find(name)
                    ?: throw FirebaseFunctionsException("NOT FOUND", FirebaseFunctionsException.Code.NOT_FOUND, null)
                source.setResult(HttpsCallableResult(handler.handle(data, uid)))
            } catch (e: FirebaseFunctionsException) {
                source.setException(e)
            } catch (e: Exception) {
                source.setException(FirebaseFunctionsException(e.message ?: "INTERNAL", FirebaseFunctionsException.Code.INTERNAL, null))
            }
        }
        return source.task
    }

    private companion object {
        val executor = Executors.newCachedThreadPool()
    }
}

class FirebaseFunctions internal constructor(val region: String) {
    fun getHttpsCallable(name: String): HttpsCallableReference = HttpsCallableReference(name)

    companion object {
        private val instances = mutableMapOf<String, FirebaseFunctions>()

        @JvmStatic
        fun getInstance(): FirebaseFunctions = getInstance("us-central1")

        @JvmStatic
        @Synchronized
        fun getInstance(region: String): FirebaseFunctions = instances.getOrPut(region) { FirebaseFunctions(region) }
    }
}
