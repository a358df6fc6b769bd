// Hand-on layer: foundation's text-context-menu builder scope under the invented name the dispatcher imports.
@file:JvmName("HandOnMenu")

package menu

/** TextContextMenuBuilderScope (the receiver of SelectionManager's menu contribution, by its bytecode). */
typealias ContextMenuItems = androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
