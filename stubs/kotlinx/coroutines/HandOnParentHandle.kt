// Hand-on layer for kotlinx.coroutines (obfuscated names -> kotlinx.coroutines 1.9): the names the
// flow-invariant check uses (SafeCollector's context check, which the shrinker merged into the app's
// SettingsLambda): t0_2.b is JobSupport's parent-handle field, read through its get; p_2 is the handle (ChildHandle)
// as the check reads it, its parent job (ChildHandle itself is deprecated at error level as internal API).
@file:JvmName("HandOnParentHandleKt")
@file:Suppress("ClassName", "unused", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")
@file:OptIn(InternalCoroutinesApi::class)

package kotlinx.coroutines

interface p_2 {
    val parent: Job?
}

object t0_2 {
    /** JobSupport's _parentHandle field updater: get(job) reads the job's parent handle. */
    @JvmField
    val b: ParentHandleField = ParentHandleField

    object ParentHandleField {
        fun get(job: Any?): p_2? = (job as JobSupport).parentHandle?.let { handle ->
            object : p_2 {
                override val parent: Job? get() = handle.parent
            }
        }
    }
}
