// Hand-on layer: SelectionManager's text-context-menu reads and foundation's platform menu items under their shrunk names (foundation 1.9.4).
@file:JvmName("HandOnSelectionMenu")
@file:Suppress("ClassName", "unused", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE",
    "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package androidx.compose.foundation.text.selection

import android.content.Context
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange

/** SelectionManager.getContextTextAndSelection (internal): the selected container's text and selection. */
fun SelectionManager.e(): Pair<AnnotatedString, TextRange>? = getContextTextAndSelection()

/** SelectionManager.platformSelectionBehaviors (internal). */
val SelectionManager.w: PlatformSelectionBehaviors? get() = platformSelectionBehaviors

/** PlatformSelectionBehaviors_androidKt. */
object x_2 {
    /** addPlatformTextContextMenuItems(context, editable, text, selection, platformSelectionBehaviors, processTextItems). */
    @JvmStatic
    fun a(
        scope: TextContextMenuBuilderScope,
        context: Context,
        editable: Boolean,
        text: CharSequence?,
        selection: TextRange?,
        platformSelectionBehaviors: PlatformSelectionBehaviors?,
        onProcessText: (TextContextMenuBuilderScope) -> Any?,
    ) = scope.addPlatformTextContextMenuItems(context, editable, text, selection, platformSelectionBehaviors) {
        onProcessText(this)
    }
}
