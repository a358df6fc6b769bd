@file:JvmName("HandOnFirebaseAuthApi")
@file:Suppress("unused", "UNUSED_PARAMETER", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")

package com.google.android.gms.internal.firebase_auth_api

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

// The Compose members of the merged holder a_2: each is the inlined tail of a layout the shrinker
// outlined, handed on to the real Compose API.

private val spacerBridge: @Composable (Modifier) -> Unit = { Spacer(it) }
private val stringBridge: @Composable (Int) -> String = { stringResource(it) }

// A bridge that returns a value is no ComposableLambda: it is called as the function it compiles to.
@Suppress("UNCHECKED_CAST")
private fun <T> composed(bridge: Any): T = bridge as T

private fun spacer(modifier: Modifier, composer: Composer) {
    (spacerBridge as ComposableLambda).invoke(modifier, composer, 0)
}

/** Spacer of the given height, then the end of the enclosing group (a node when isNode). */
fun a_2.s(modifier: Modifier, height: Float, composer: Composer, isNode: Boolean) {
    spacer(modifier.height(height.dp), composer)
    if (isNode) composer.endNode() else composer.endReplaceGroup()
}

/** Spacer of the given height; the next element's modifier fills that fraction of the width. */
fun a_2.e(modifier: Modifier, height: Float, composer: Composer, next: Modifier, fraction: Float): Modifier {
    spacer(modifier.height(height.dp), composer)
    return next.fillMaxWidth(fraction)
}

/** Spacer of the given height; the next element's modifier fills that fraction of the size. */
fun a_2.z(modifier: Modifier, height: Float, composer: Composer, next: Modifier, fraction: Float): Modifier {
    spacer(modifier.height(height.dp), composer)
    return next.fillMaxSize(fraction)
}

/** Spacer of the given height, then the string resource. */
fun a_2.o(modifier: Modifier, height: Float, composer: Composer, resId: Int, composer2: Composer): String {
    spacer(modifier.height(height.dp), composer)
    return composed<(Int, Composer, Int) -> String>(stringBridge).invoke(resId, composer2, 0)
}

/** Sets the layout node's measure policy and composition locals; hands back the key-hash setter. */
fun a_2.f(composer: Composer, policy: MeasurePolicy, composer2: Composer, locals: CompositionLocalMap): (ComposeUiNode, Int) -> Unit {
    Updater<ComposeUiNode>(composer).set(policy, ComposeUiNode.SetMeasurePolicy)
    Updater<ComposeUiNode>(composer2).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
    return ComposeUiNode.SetCompositeKeyHash
}

/** The error GoogleFont's variation settings check throws when an axis appears more than once. */
fun a_2.m(index: Int, settings: List<*>): Throwable =
    IllegalArgumentException("'${settings[index]}' must be unique. Actual [ [${settings.joinToString()}]")
