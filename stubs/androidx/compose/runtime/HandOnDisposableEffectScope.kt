// Hand-on layer for androidx.compose.runtime: I_2 is DisposableEffectScope (the receiver of
// a DisposableEffect's effect, which its onDispose result is made in).
@file:JvmName("HandOnDisposableEffectScopeKt")
@file:Suppress("ClassName")

package androidx.compose.runtime

typealias I_2 = DisposableEffectScope
