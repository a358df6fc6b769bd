/*
 * Packs four unrelated two-argument functions into one class; kind picks one and target holds the
 * object it works on. Kind 0 renders a SettingsViewModel's Content with the composer passed first.
 * Kinds 1 and 2 search a CharSequence from a start index and return a (match index, match length)
 * pair or null. Any other kind checks one coroutine context element against a SafeCollector's
 * collectContext and returns an updated count. Both fields are set once at construction, so an
 * instance always runs the same branch, and every branch casts its arguments, throwing when they
 * have the wrong types.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")  // SafeCollector and its collectContext are internal to kotlinx.coroutines
package diet.dietai.settings

import coroutinesupport.ScopedCoroutine
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.b
import kotlinx.coroutines.h0_2
import kotlinx.coroutines.t0_2

class SettingsLambda : (Any?, Any?) -> Any? {
    /**
     * Selects the branch in invoke: 0, 1, 2, or any other value for the context check.
     */
    @JvmField
    val kind: Int

    /**
     * The object the chosen branch casts and works on: a view model, a char array, a list of
     * strings or a SafeCollector.
     */
    @JvmField
    val target: Any?

    constructor(viewModel: SettingsViewModel, ignoredKind: Int) {
        // The Int argument is dropped and kind is fixed at 0; Kotlin picks this more specific
        // overload whenever the target is statically a SettingsViewModel, so such a target always
        // gets the Content branch.
        kind = 0
        target = viewModel
    }

    /**
     * A SettingsViewModel passed as Any? comes here and keeps the given kind.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                val viewModel = target as SettingsViewModel
                val composer = first as androidx.compose.runtime.m_2
                // The second argument is only checked to be an Int and is otherwise unused.
                second as Int
                viewModel.Content(composer, androidx.compose.runtime.b_2.C(1))
                return Unit
            }
            1 -> {
                val chars = target as CharArray
                val sequence = first as CharSequence
                val startIndex = second as Int
                // A negative result from w0 means no match; otherwise the match is reported as one
                // character long.
                val index = kotlin.text.o_2.w0(sequence, chars, startIndex, false)
                return if (index < 0) null else Pair(index, 1)
            }
            2 -> {
                val strings = target as List<*>
                val sequence = first as CharSequence
                var startIndex = second as Int
                val size = strings.size
                // A single candidate goes straight to v0 with the unclamped start index. Any other
                // size uses the position scan; an empty list scans every position without ever
                // matching, so it yields null.
                val match: Pair<Int, String>? = if (size == 1) {
                    val single = kotlin.collections.o_2.P0(strings) as String
                    val index = kotlin.text.o_2.v0(sequence, single, startIndex, false, 4)
                    if (index >= 0) Pair(index, single) else null
                } else run search@{
                    // Negative starts are clamped to 0. The range ends at sequence.length
                    // inclusive, so a start past the end gives an empty range and null.
                    startIndex = if (startIndex < 0) 0 else startIndex
                    val indices: IntProgression = startIndex..sequence.length
                    val isString = sequence is String
                    val step = indices.step
                    val last = indices.last
                    if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                        // Finds the first position where any of the strings starts.
                        while (true) {
                            var matched: String? = null
                            for (candidate in strings) {
                                val text = candidate as String
                                // Plain Strings are compared with c0 and other CharSequences with
                                // D0, each over the candidate's full length at startIndex.
                                val regionMatches = if (isString) {
                                    kotlin.text.v_2.c0(text, 0, sequence as String, startIndex, text.length, false)
                                } else {
                                    kotlin.text.o_2.D0(text, false, 0, sequence, startIndex, text.length)
                                }
                                // The first candidate in list order whose check passes is taken,
                                // so list order decides between candidates that both hit at the
                                // same position.
                                if (regionMatches) {
                                    matched = text
                                    break
                                }
                            }
                            if (matched != null) {
                                return@search Pair(startIndex, matched)
                            }
                            // The loop stops after testing last, which equals sequence.length,
                            // rather than stepping past it.
                            if (startIndex == last) {
                                break
                            }
                            startIndex += step
                        }
                    }
                    null
                }
                // Reduces the (index, string) match to (index, length), the same shape kind 1
                // returns; for example, a match (2, "ab") becomes (2, 2).
                return if (match != null) Pair(match.first, match.second.length) else null
            }
            else -> {
                // count is the running value passed in and element is one context entry, compared
                // with the entry collectContext holds under the same key.
                val collector = target as SafeCollector<*>
                var count = first as Int
                val element = second as CoroutineContext.Element
                val key = element.key
                val collected = collector.collectContext[key]
                // For the key y_2.b, both values are cast to h0_2 and compared by walking parents
                // instead of by identity alone.
                if (key === kotlinx.coroutines.y_2.b) {
                    val collectJob = collected as h0_2?
                    var emissionParent: h0_2? = element as h0_2
                    // Walks up through scoped coroutines until the collecting job is reached.
                    while (true) {
                        if (emissionParent == null) {
                            break
                        }
                        // The walk stops at null, at the collecting job, or at the first value
                        // that is not a ScopedCoroutine, so only scoped coroutines are skipped
                        // over.
                        if (emissionParent === collectJob || emissionParent !is ScopedCoroutine) {
                            break
                        }
                        // The next parent comes from the handle read through t0_2.b; a null handle
                        // ends the walk on the following pass.
                        val parentHandle = t0_2.b.get(emissionParent) as kotlinx.coroutines.p_2?
                        emissionParent = parentHandle?.parent
                    }
                    // Throws unless the walk ended exactly at collectJob; both being null also
                    // passes.
                    if (emissionParent !== collectJob) {
                        throw IllegalStateException(
                            ("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                                emissionParent + ", expected child of " + collectJob +
                                ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                                .toString()
                        )
                    }
                    // A match on this key adds one only when the collector holds a value for it.
                    if (collectJob != null) {
                        count++
                    }
                } else if (element !== collected) {
                    // For any other key, an element that is not the same instance as
                    // collectContext's entry sets count to Int.MIN_VALUE instead of adding one.
                    count = Int.MIN_VALUE
                } else {
                    count++
                }
                return count
            }
        }
    }
}
