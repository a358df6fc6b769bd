// Hand-on layer for androidx.compose.material3: ColorScheme fields the Java files read (part j).
@file:JvmName("HandOnMaterial3J")
@file:Suppress("unused")

package androidx.compose.material3

/** ColorScheme field E in declaration order (a = primary ... D = surfaceBright, E = surfaceDim), packed Color.value. */
val ColorScheme.E: Long get() = surfaceDim.value.toLong()
