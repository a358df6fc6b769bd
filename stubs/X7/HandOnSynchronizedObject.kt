// Hand-on layer for package X7, where R8 put ui-text's platform lock (ui-text 1.9.4, internal, reached with the suppression).
@file:JvmName("HandOnSynchronizedObject")
@file:Suppress("ClassName", "unused", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package X7

/** androidx.compose.ui.text.platform.SynchronizedObject. */
typealias b_2 = androidx.compose.ui.text.platform.SynchronizedObject
