// Hand-on layer: Composer members under their shrunk names that the other
// runtime hand-on files don't name yet.
@file:JvmName("HandOnComposerSkippingKt")

package androidx.compose.runtime

/** Composer.skipping: true when the composer may skip the current group's body. */
inline fun Composer.G(): Boolean = skipping
