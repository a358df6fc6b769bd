// Hand-on layer: androidx.activity under its shrunk names.
@file:JvmName("HandOnActivityDi")
package androidx.activity

/** The activity an activity component is built for. */
typealias m_2 = ComponentActivity
