// Hand-on layer: layoutref.LayoutHandle is runtime-saveable's SaverScope, the receiver of BasicText's selectable-id saver.
@file:JvmName("HandOnLayoutref")

package layoutref

import androidx.compose.runtime.saveable.SaverScope

typealias LayoutHandle = SaverScope
