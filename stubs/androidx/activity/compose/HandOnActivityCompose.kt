@file:JvmName("HandOnActivityComposeShrunk")
@file:Suppress("unused")

package androidx.activity.compose

// activity-compose under its shrunk names.
typealias q_2 = ManagedActivityResultLauncher<Any?, Any?>

/** LocalActivity, as `l_2.a`. */
object l_2 {
    @JvmField
    val a = LocalActivity
}
