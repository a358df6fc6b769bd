// Stand-in for the app's backend (its server-side callables), run in-process behind the Functions stand-in.
// It keeps each user's synced data in memory while the process lives; the device, account and subscription
// callables are small working replacements (subscription verification answers that nothing is verified: the
// store isn't here). The AI callables are in StandInAiBackend.kt; callables neither registers answer NOT_FOUND.
@file:JvmName("StandInBackend")

package com.google.firebase.functions

import org.json.JSONArray
import org.json.JSONObject

internal object AppBackend {
    /** The lists `user-syncUserDataCall` carries, each sent as a JSON string. */
    private val syncLists = listOf(
        "profiles", "dietaryPlans", "weeklyDietaryPlans", "measurementLogs", "mealLogs", "exerciseLogs", "customExercises"
    )

    private class Stored(val item: Any?, val time: Long)

    /** uid -> list name -> item key -> item with the server time it was stored at. */
    private val users = mutableMapOf<String, MutableMap<String, MutableMap<String, Stored>>>()
    private val firstSeen = mutableMapOf<String, Long>()
    private val loggedEvents = mutableSetOf<String>()

    fun registerAll(backend: CallableBackend) {
        backend.register("user-syncUserDataCall") { data, uid -> sync(data as Map<*, *>, signedIn(uid)) }
        backend.register("account-delete") { _, uid -> synchronized(this) { users.remove(signedIn(uid)) }; mapOf("status" to "done") }
        backend.register("analytics-deviceCheckCall") { _, uid ->
            mapOf("creationTime" to synchronized(this) { firstSeen.getOrPut(uid ?: "") { System.currentTimeMillis() } })
        }
        // Registration is accepted; the answer offers no discount (no fitDiscount).
        backend.register("device-register") { _, _ -> emptyMap<String, Any?>() }
        backend.register("subsVerify-") { _, _ -> mapOf("status" to "unverified") }
        // An analytics event (a purchase's transaction id) is logged once: the first check records it
        // and answers false, every later check answers that it is saved.
        backend.register("analytics-analyticsEventCheckCall") { data, _ ->
            val eventId = (data as? Map<*, *>)?.get("eventId")?.toString().orEmpty()
            mapOf("eventSaved" to synchronized(this) { !loggedEvents.add(eventId) })
        }
        AiBackend.registerAll(backend)
    }

    private fun signedIn(uid: String?): String =
        uid ?: throw FirebaseFunctionsException("UNAUTHENTICATED", FirebaseFunctionsException.Code.UNAUTHENTICATED, null)

    /** Keeps what the client sent, then answers its profiles and every other item stored after the client's last sync. */
    @Synchronized
    private fun sync(data: Map<*, *>, uid: String): Map<String, Any?> {
        val now = System.currentTimeMillis()
        val since = (data["syncTimeMs"] as? Number)?.toLong() ?: 0L
        val user = users.getOrPut(uid) { mutableMapOf() }
        val answer = mutableMapOf<String, Any?>()
        // A profile that finished the steps gets its first plan, worked out from it, as the server makes one at sign-up.
        val sentProfiles = (data["profiles"] as? String)?.let { JSONArray(it) } ?: JSONArray()
        val done = (0 until sentProfiles.length()).map { sentProfiles.getJSONObject(it) }.firstOrNull { it.optBoolean("stepsDone") }
        val plans = user.getOrPut("dietaryPlans") { mutableMapOf() }
        if (done != null && plans.isEmpty()) {
            val id = java.util.UUID.randomUUID().toString()
            plans["randomId:$id"] = Stored(mapOf("userId" to uid, "randomId" to id, "data" to AiBackend.dayPlan(done, 1),
                "isDeleted" to false, "creationTime" to now, "updateTime" to now), now)
        }
        for (name in syncLists) {
            val list = user.getOrPut(name) { mutableMapOf() }
            val sent = (data[name] as? String)?.let { JSONArray(it) } ?: JSONArray()
            for (i in 0 until sent.length()) {
                val item = sent.get(i)
                list[keyOf(item)] = Stored(plain(item), now)
            }
            answer[name] = list.values.filter { name == "profiles" || it.time > since }.map { it.item }
        }
        answer["syncTimeMs"] = now
        answer["dietDiscount"] = null
        return answer
    }

    private fun keyOf(item: Any?): String {
        if (item !is JSONObject) return item.toString()
        for (field in listOf("randomId", "id", "yyyymmdd", "date")) {
            val value = item.optString(field)
            if (value.isNotEmpty()) return "$field:$value"
        }
        return item.toString()
    }

    /** JSON values as the real client hands them over: maps, lists and plain values. */
    fun plain(value: Any?): Any? = when (value) {
        is JSONObject -> value.keys().asSequence().associateWith { plain(value.get(it)) }
        is JSONArray -> (0 until value.length()).map { plain(value.get(it)) }
        JSONObject.NULL -> null
        else -> value
    }
}
