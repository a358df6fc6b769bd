// Hand-on layer: androidx.compose.ui.window.N_2 is the shrunk name of Compose's PopupLayout (internal to the
// library), the view platform.compat.CompatUtils registers a popup's back callback on; it names it only as the
// View whose back dispatcher it looks up, so the alias is that public type.
@file:JvmName("HandOnUiWindow")

package androidx.compose.ui.window

typealias N_2 = android.view.View
