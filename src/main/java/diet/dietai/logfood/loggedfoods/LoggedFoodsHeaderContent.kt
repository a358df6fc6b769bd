/*
 * Draws the header actions of the logged foods list unless readOnly is set. When the filter set
 * has exactly one option and it is WATER, the header emits a confirmation dialog and a 32-sized
 * icon button, both tied to one remembered boolean state. In every case that is not read-only, it
 * then emits a box holding a dropdown menu and a second icon button, which share another
 * remembered boolean. Each state object and each MutableStateAction wrapper is created only while
 * its slot is empty and is reused after that.
 */
package diet.dietai.logfood.loggedfoods

import androidx.compose.runtime.*
import androidx.compose.foundation.layout.f0_2
import androidx.compose.material3.F_2
import androidx.compose.material3.H_2
import androidx.compose.runtime.W_2
import androidx.compose.runtime.e0
import androidx.compose.runtime.r_2
import androidx.compose.runtime.s0_2
import androidx.compose.ui.layout.Z_2
import androidx.compose.ui.node.N_2
import diet.dietai.core.common.enums.FilterOptions
import diet.dietai.core.ui.base.DietComponents
import diet.dietai.logfood.detected.MutableStateAction
import androidx.compose.material3.a
import androidx.compose.material3.b
import androidx.compose.material3.c
import androidx.compose.material3.d
import androidx.compose.material3.e
import androidx.compose.material3.f
import androidx.compose.material3.g
import androidx.compose.material3.h
import androidx.compose.material3.i
import androidx.compose.material3.j
import androidx.compose.material3.k
import androidx.compose.material3.l
import androidx.compose.material3.m
import androidx.compose.material3.n
import androidx.compose.material3.o
import androidx.compose.material3.p
import androidx.compose.material3.q
import androidx.compose.material3.r
import androidx.compose.material3.s

/**
 * Built from the read-only flag, the active filters and the two-argument filter callback. When
 * invoked, it ignores its first argument and takes the composer and an Int change mask.
 */
@Suppress("AssignedValueIsNeverRead")
class LoggedFoodsHeaderContent(
    val readOnly:        Boolean,
    val filterOptions:   Set<FilterOptions>,
    val onFilterChanged: Function2<*, *, *>
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        val composer = p2 as r_2
        val changed  = p3 as Int
        // Composing is off only when bits 0x11 of changed equal exactly 16. For example, changed =
        // 0x10 goes to composer.X(), while 0 or 0x11 composes.
        val shouldCompose = (changed and 0x11) != 16
        if (composer.U(changed and 1, shouldCompose)) {
            // When readOnly is true, nothing is drawn: that path makes only a keyed call and the
            // closing composer.r(false).
            if (!readOnly) {
                composer.d0(1943848093)
                val filters = filterOptions
                // size is checked first, so elementAt(0) runs only on a one-element set. A set
                // holding WATER plus any other option skips the dialog.
                val size = filters.size
                val modifier = androidx.compose.ui.q_2.a
                val empty: W_2 = androidx.compose.runtime.l_2.a
                // Only water is shown: confirmation dialog and the button that opens it
                if (size == 1 && filters.elementAt(0) == FilterOptions.WATER) {
                    composer.d0(1943852557)
                    var dialogStateSlot = composer.R()
                    // The boolean state starts as false and is created only while the slot holds
                    // empty, so later recompositions read the same state object and the dialog
                    // keeps whatever value that object holds.
                    if (dialogStateSlot === empty) {
                        dialogStateSlot = androidx.compose.runtime.b_2.v(false)
                        composer.o0(dialogStateSlot)
                    }
                    val dialogState = dialogStateSlot as e0
                    val showDialog = dialogState.value as Boolean
                    // Both dialog strings are looked up from resources on every composition.
                    val dialogText  = I.e_2.I(composer, 2131887607)
                    val dialogTitle = I.e_2.I(composer, 2131887610)
                    var confirmSlot = composer.R()
                    if (confirmSlot === empty) {
                        // The three dialog actions differ only in their tags (20, 21 and 22), and
                        // all wrap dialogState. Because they depend on nothing else, they are
                        // built once and have no change check.
                        confirmSlot = MutableStateAction(20, dialogState)
                        composer.o0(confirmSlot)
                    }
                    val onConfirm = confirmSlot as Function0<*>
                    var dismissSlot = composer.R()
                    if (dismissSlot === empty) {
                        dismissSlot = MutableStateAction(21, dialogState)
                        composer.o0(dismissSlot)
                    }
                    DietComponents.ConfirmationDialog(
                        showDialog, dialogTitle, dialogText, onConfirm, dismissSlot as Function0<*>,
                        null, null, null, null, composer, 27648, 992
                    )
                    var openDialogSlot = composer.R()
                    if (openDialogSlot === empty) {
                        openDialogSlot = MutableStateAction(22, dialogState)
                        composer.o0(openDialogSlot)
                    }
                    // The button runs MutableStateAction(22, dialogState) and shows the water icon
                    // from LoggedFoodsComposables.
                    androidx.compose.material3.e_2.b(
                        openDialogSlot as Function0<*>, f0_2.p(modifier, 32f), false, null, null,
                        LoggedFoodsComposables.waterButtonIcon, composer, 1572918, 60
                    )
                } else {
                    composer.d0(1930900974)
                }
                // This runs after either branch, so the box below is emitted the same way whether
                // or not the water dialog appeared.
                composer.r(false)
                // Box holding the filter dropdown and its toggle button
                val measurePolicy: Z_2 = androidx.compose.foundation.layout.o_2.d(androidx.compose.ui.c_2.f, false)
                val hashCode = composer.T.hashCode()
                val localMap: s0_2 = composer.m()
                val boxModifier = androidx.compose.ui.a_2.c(composer, modifier)
                val constructor: N_2 = androidx.compose.ui.node.t.b
                composer.h0()
                if (composer.S) {
                    composer.l(constructor)
                } else {
                    composer.r0()
                }
                androidx.compose.runtime.b_2.z(composer, measurePolicy, androidx.compose.ui.node.t.g)
                androidx.compose.runtime.b_2.z(composer, localMap, androidx.compose.ui.node.t.f)
                val setHash = androidx.compose.ui.node.t.j
                if (composer.S || composer.R() != hashCode) {
                    F.d_2.x(hashCode, composer, hashCode, setHash)
                }
                androidx.compose.runtime.b_2.z(composer, boxModifier, androidx.compose.ui.node.t.d)
                // The menu's state is remembered separately from the dialog's state and also
                // starts as false on first use.
                var menuStateSlot = composer.R()
                if (menuStateSlot === empty) {
                    menuStateSlot = androidx.compose.runtime.b_2.v(false)
                    composer.o0(menuStateSlot)
                }
                val menuState = menuStateSlot as e0
                val menuColor = (composer.k(H_2.a) as F_2).p
                val menuExpanded = menuState.value as Boolean
                var menuDismissSlot = composer.R()
                if (menuDismissSlot === empty) {
                    menuDismissSlot = MutableStateAction(18, menuState)
                    composer.o0(menuDismissSlot)
                }
                // The menu's expanded flag comes from menuExpanded, dismissing it runs
                // MutableStateAction(18, menuState), and its content is built from onFilterChanged
                // and the current filters.
                androidx.compose.material3.d_2.a(
                    menuExpanded, menuDismissSlot as Function0<*>, null, 0L, null, null, null, menuColor, 0.0f, 0.0f,
                    m0.c_2.e(-427324998, composer, L0.a_2(8, onFilterChanged, filters)), composer, 48
                )
                val buttonModifier = f0_2.p(modifier, 32f)
                var openMenuSlot = composer.R()
                if (openMenuSlot === empty) {
                    openMenuSlot = MutableStateAction(19, menuState)
                    composer.o0(openMenuSlot)
                }
                // The filter button runs MutableStateAction(19, menuState), so it shares menuState
                // with the menu above.
                androidx.compose.material3.e_2.b(
                    openMenuSlot as Function0<*>, buttonModifier, false, null, null,
                    LoggedFoodsComposables.filterButtonIcon, composer, 1572918, 60
                )
                composer.r(true)
            } else {
                composer.d0(1930900974)
            }
            // Reached from both the readOnly branch and the editing branch.
            composer.r(false)
        } else {
            composer.X()
        }

        return Unit
    }
}
