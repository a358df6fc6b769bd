package diet.dietai.feature.steps.content

import android.graphics.Bitmap
import androidx.compose.animation.P0_2
import androidx.compose.foundation.layout.a0_2
import androidx.compose.foundation.layout.c0
import androidx.compose.foundation.layout.f0_2
import androidx.compose.material3.J3_2
import androidx.compose.material3.L3_2
import androidx.compose.material3.h2
import androidx.compose.material3.j2_2
import androidx.compose.runtime.b1_2
import androidx.compose.runtime.s0_2
import androidx.compose.runtime.y0_2
import diet.dietai.core.common.enums.StepLogChoice
import diet.dietai.core.ui.common.ComposeComponents
import diet.dietai.core.ui.base.DietComponents
import diet.dietai.core.ui.base.FontSizeRange
import diet.dietai.feature.steps.components.StepLayouts
import kotlin.NoWhenBranchMatchedException
import androidx.compose.material3.*
import D0.*
import androidx.compose.ui.text.input.*
import androidx.compose.runtime.*

object StepContentKt {

    // Icon button content shown once the food has been logged.
    lateinit var loggedButtonContent: m0.b_2

    // Icon button content shown before the food has been logged.
    lateinit var logButtonContent: m0.b_2

    /**
     * lateinit: reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var stepContentLambda: m0.b_2

    public fun LogChoiceSection(
        choice: StepLogChoice,
        isTestMode: Boolean,
        isPreviewMode: Boolean,
        cameraProvider: androidx.camera.lifecycle.f?,
        previewView: v.O_2?,
        onimageCapture: v.E_2?,
        isFlashOn: Boolean,
        photoPath: String?,
        selectedImageBitmap: Bitmap?,
        logFoodText: androidx.compose.ui.text.input.z_2,
        isFoodLoggedSuccessfully: Boolean,
        progress: Float,
        onLogFoodTextChanged: t9.k_2,
        onImagePicked: t9.a_2,
        onLaunchCamera: t9.a_2,
        onCapture: t9.a_2,
        onUseSampleImage: t9.a_2,
        composer: androidx.compose.runtime.m_2,
        changed: Int,
        changed1: Int
    ) {
        val composerImpl = composer as androidx.compose.runtime.r_2
        composerImpl.f0(-981332221)
        // Change flags for each parameter
        var dirty: Int
        // Each parameter owns a three-bit slot: slot i sits at bits 3i+1..3i+3. A slot is filled
        // here only when the caller left it zero, getting 4 shl 3i if the call returns true and 2
        // shl 3i otherwise. For example, isTestMode is slot 1, so it gets 32 or 16, tested through
        // mask 0x30.
        if (changed and 6 == 0) {
            dirty = (if (composerImpl.e(choice.ordinal)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if (changed and 0x30 == 0) {
            dirty = dirty or (if (composerImpl.h(isTestMode)) 32 else 16)
        }
        if (changed and 0x180 == 0) {
            dirty = dirty or (if (composerImpl.h(isPreviewMode)) 256 else 128)
        }
        if (changed and 0xc00 == 0) {
            dirty = dirty or (if (composerImpl.i(cameraProvider)) 2048 else 1024)
        }
        if (changed and 0x6000 == 0) {
            dirty = dirty or (if (composerImpl.i(previewView)) 16384 else 8192)
        }
        if (changed and 0x30000 == 0) {
            dirty = dirty or (if (composerImpl.i(onimageCapture)) 131072 else 65536)
        }
        if (changed and 0x180000 == 0) {
            dirty = dirty or (if (composerImpl.h(isFlashOn)) 1048576 else 524288)
        }
        if (changed and 0xc00000 == 0) {
            dirty = dirty or (if (composerImpl.g(photoPath)) 8388608 else 4194304)
        }
        if (changed and 0x6000000 == 0) {
            dirty = dirty or (if (composerImpl.i(selectedImageBitmap)) 67108864 else 33554432)
        }
        if (changed and 0x30000000 == 0) {
            dirty = dirty or (if (composerImpl.g(logFoodText)) 536870912 else 268435456)
        }
        var dirty1: Int
        // Slot numbering starts again at zero for the second word: isFoodLoggedSuccessfully is
        // slot 0, progress slot 1, and so on up to onUseSampleImage at slot 6 (bits 19-21).
        if (changed1 and 6 == 0) {
            dirty1 = changed1 or (if (composerImpl.h(isFoodLoggedSuccessfully)) 4 else 2)
        } else {
            dirty1 = changed1
        }
        if (changed1 and 0x30 == 0) {
            dirty1 = dirty1 or (if (composerImpl.d(progress)) 32 else 16)
        }
        if (changed1 and 0x180 == 0) {
            dirty1 = dirty1 or (if (composerImpl.i(onLogFoodTextChanged)) 256 else 128)
        }
        if (changed1 and 0xc00 == 0) {
            dirty1 = dirty1 or (if (composerImpl.i(onImagePicked)) 2048 else 1024)
        }
        if (changed1 and 0x6000 == 0) {
            dirty1 = dirty1 or (if (composerImpl.i(onLaunchCamera)) 16384 else 8192)
        }
        if (changed1 and 0x180000 == 0) {
            dirty1 = dirty1 or (if (composerImpl.i(onUseSampleImage)) 1048576 else 524288)
        }
        // The body runs unless both flag words show no slot computed as changed. 0x12492493
        // selects bit 0 plus bit 3i+1 of the ten slots in dirty, and 306783378 (0x12492492) is the
        // same bits with bit 0 clear. 0x92493 and 599186 (0x92492) do the same for the seven slots
        // of dirty1. One slot holding 4, or bit 0 set in the caller's word, makes the second
        // argument true.
        if (composerImpl.U(dirty and 1, (dirty and 0x12492493) != 306783378 || (0x92493 and dirty1) != 599186)) {
            val modifier = androidx.compose.ui.q_2.a
            val fillModifier = f0_2.d(modifier, 1.0f)
            val horizontalAlignment = androidx.compose.ui.c_2.x
            val topArrangement = androidx.compose.foundation.layout.j_2.c
            val outerColumnPolicy = androidx.compose.foundation.layout.x_2.a(topArrangement, horizontalAlignment, composerImpl, 48)
            val keyHash = composerImpl.T.hashCode()
            val localMap: s0_2 = composerImpl.m()
            val outerModifier = androidx.compose.ui.a_2.c(composerImpl, fillModifier)
            val nodeFactory = androidx.compose.ui.node.t.b
            composerImpl.h0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.r0()
            }
            val setMeasurePolicy = androidx.compose.ui.node.t.g
            androidx.compose.runtime.b_2.z(composerImpl, outerColumnPolicy, setMeasurePolicy)
            val setLocalMap = androidx.compose.ui.node.t.f
            androidx.compose.runtime.b_2.z(composerImpl, localMap, setLocalMap)
            val setKeyHash = androidx.compose.ui.node.t.j
            if (composerImpl.S || composerImpl.R() != keyHash) {
                F.d_2.x(keyHash, composerImpl, keyHash, setKeyHash)
            }
            val setModifier = androidx.compose.ui.node.t.d
            androidx.compose.runtime.b_2.z(composerImpl, outerModifier, setModifier)
            StepLayouts.StepTitle(choice.text, 0, composerImpl, 48)
            val contentModifier = com.google.android.gms.internal.firebase_auth_api.a_2.z(modifier, 16f, composerImpl, modifier, 1.0f)
            val contentColumnPolicy = androidx.compose.foundation.layout.x_2.a(androidx.compose.foundation.layout.j_2.e,
                horizontalAlignment, composerImpl, 54)
            val keyHash1 = composerImpl.T.hashCode()
            val localMap1: s0_2 = composerImpl.m()
            val contentColumnModifier = androidx.compose.ui.a_2.c(composerImpl, contentModifier)
            composerImpl.h0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.r0()
            }
            androidx.compose.runtime.b_2.z(composerImpl, contentColumnPolicy, setMeasurePolicy)
            androidx.compose.runtime.b_2.z(composerImpl, localMap1, setLocalMap)
            if (composerImpl.S || composerImpl.R() != keyHash1) {
                F.d_2.x(keyHash1, composerImpl, keyHash1, setKeyHash)
            }
            androidx.compose.runtime.b_2.z(composerImpl, contentColumnModifier, setModifier)
            val fillWidthModifier = f0_2.f(modifier, 1.0f)
            val innerColumnPolicy = androidx.compose.foundation.layout.x_2.a(topArrangement, horizontalAlignment, composerImpl, 48)
            val keyHash2 = composerImpl.T.hashCode()
            val localMap2: s0_2 = composerImpl.m()
            val innerModifier = androidx.compose.ui.a_2.c(composerImpl, fillWidthModifier)
            composerImpl.h0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.r0()
            }
            androidx.compose.runtime.b_2.z(composerImpl, innerColumnPolicy, setMeasurePolicy)
            androidx.compose.runtime.b_2.z(composerImpl, localMap2, setLocalMap)
            if (composerImpl.S || composerImpl.R() != keyHash2) {
                F.d_2.x(keyHash2, composerImpl, keyHash2, setKeyHash)
            }
            androidx.compose.runtime.b_2.z(composerImpl, innerModifier, setModifier)
            val empty = androidx.compose.runtime.l_2.a
            // The branch follows enum order, not names. Reordering StepLogChoice changes which
            // section each choice shows. Ordinal 0 shows nothing below the title, and any ordinal
            // above 5 throws.
            when (choice.ordinal) {
                0 -> {
                    composerImpl.d0(-390010007)
                    composerImpl.r(false)
                }
                1 -> {
                    composerImpl.d0(-389934832)
                    ImagePreviewSection(selectedImageBitmap, null, onUseSampleImage, composerImpl,
                        ((dirty1 shr 12) and 0x380) or (((dirty shr 24) and 0xe) or 0x30))
                    composerImpl.r(false)
                }
                2, 3 -> {
                    composerImpl.d0(-389642750)
                    CameraCaptureSection(selectedImageBitmap, isTestMode, isPreviewMode, cameraProvider, previewView,
                        onimageCapture, isFlashOn, photoPath, onLaunchCamera, onCapture, onUseSampleImage, composerImpl,
                        ((dirty shr 24) and 0xe) or (dirty and 0x70) or (dirty and 0x380) or (dirty and 0x1c00)
                            or (0xe000 and dirty) or (0x70000 and dirty) or (0x380000 and dirty)
                            or (0x1c00000 and dirty) or ((dirty1 shl 12) and 0xe000000) or 0x30000000,
                        (dirty1 shr 18) and 0xe)
                    composerImpl.r(false)
                }
                4 -> {
                    composerImpl.d0(-388854513)
                    // 256 is 4 in slot 2 (onLogFoodTextChanged). The stored wrapper is rebuilt
                    // when that slot reads 4 or when nothing has been stored yet. Otherwise the
                    // earlier wrapper is reused, so its identity stays stable across passes.
                    val invalid = (dirty1 and 0x380) == 256
                    var onValueChange = composerImpl.R()
                    if (invalid || onValueChange === empty) {
                        onValueChange = androidx.compose.animation.core.c0(onLogFoodTextChanged, 9)
                        composerImpl.o0(onValueChange)
                    }
                    // logFoodText moves from slot 9 (bits 28-30, shr 24) to the callee's slot 1.
                    // The 6 in slot 0 is for the literal Boolean. Slot 2 stays zero, so
                    // LogFoodPrompt computes the lambda's flags itself.
                    LogFoodPrompt(false, logFoodText, onValueChange as t9.k_2, composerImpl, ((dirty shr 24) and 0x70) or 6)
                    composerImpl.r(false)
                }
                5 -> {
                    composerImpl.d0(-388529540)
                    val invalid = (dirty1 and 0x380) == 256
                    var onValueChange = composerImpl.R()
                    if (invalid || onValueChange === empty) {
                        onValueChange = androidx.compose.animation.core.c0(onLogFoodTextChanged, 10)
                        composerImpl.o0(onValueChange)
                    }
                    // Unlike ordinal 4, this passes true, which blanks the placeholder and uses
                    // the other icon. It then adds a spacer and the result section below the
                    // prompt.
                    LogFoodPrompt(true, logFoodText, onValueChange as t9.k_2, composerImpl, ((dirty shr 24) and 0x70) or 6)
                    androidx.compose.foundation.layout.d_2.g(composerImpl, androidx.compose.foundation.layout.A_2.a(modifier, 1.0f))
                    LogResultSection(isFoodLoggedSuccessfully, progress, onImagePicked, composerImpl,
                        ((dirty1 shr 3) and 0x380) or (dirty1 and 0x7e))
                    composerImpl.r(false)
                }
                else -> {
                    composerImpl.d0(1095798065)
                    composerImpl.r(false)
                    // The same pair of calls as the other branches precedes the throw, so each
                    // branch has the same shape.
                    throw NoWhenBranchMatchedException()
                }
            }
            // Three trues, matching the three column nodes begun above. Keep the count in step if
            // nesting changes.
            P0_2.u(composerImpl, true, true, true)
        } else {
            composerImpl.X()
        }
        // Re-run this composable when its scope is invalidated
        val scope: y0_2? = composerImpl.w()
        if (scope != null) {
            // The captured flags are the caller's original changed and changed1, not the computed
            // dirty words.
            scope.d = LogChoiceSectionRecompose(choice, isTestMode, isPreviewMode, cameraProvider, previewView,
                onimageCapture, isFlashOn, photoPath, selectedImageBitmap, logFoodText, isFoodLoggedSuccessfully,
                progress, onLogFoodTextChanged, onImagePicked, onLaunchCamera, onCapture, onUseSampleImage, changed,
                changed1)
        }
    }

    public fun LogFoodPrompt(
        isTestMode: Boolean,
        logFoodText: androidx.compose.ui.text.input.z_2,
        onLogFoodTextChanged: t9.k_2,
        composer: androidx.compose.runtime.m_2,
        changed: Int
    ) {
        val composerImpl = composer as androidx.compose.runtime.r_2
        composerImpl.f0(165100327)
        var dirty: Int
        if (changed and 6 == 0) {
            dirty = (if (composerImpl.h(isTestMode)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if (changed and 0x30 == 0) {
            dirty = dirty or (if (composerImpl.g(logFoodText)) 32 else 16)
        }
        if (changed and 0x180 == 0) {
            dirty = dirty or (if (composerImpl.i(onLogFoodTextChanged)) 256 else 128)
        }
        // 0x93 covers bit 0 and the 2-bits of slots 0-2. 146 (0x92) is those slots all at 2 with
        // bit 0 clear.
        if (composerImpl.U(dirty and 1, (dirty and 0x93) != 146)) {
            val placeholder: String
            // With isTestMode set, the placeholder is blank and no string resource is read.
            if (isTestMode) {
                composerImpl.d0(766467351)
                composerImpl.r(false)
                placeholder = ""
            } else {
                placeholder = F.d_2.i(composerImpl, -252369605, 2131887056, composerImpl, false)
            }
            val modifier = androidx.compose.ui.q_2.a
            val fillWidthModifier = f0_2.f(modifier, 1.0f)
            val colorScheme: b1_2 = androidx.compose.material3.H_2.a
            val boxModifier = androidx.compose.foundation.layout.d_2.s(androidx.compose.foundation.x_2.g(fillWidthModifier,
                (composerImpl.k(colorScheme) as androidx.compose.material3.F_2).p, (composerImpl.k(j2_2.a) as h2).c), 8f)
            val horizontalAlignment = androidx.compose.ui.c_2.y
            val columnPolicy = androidx.compose.foundation.layout.x_2.a(androidx.compose.foundation.layout.j_2.c,
                horizontalAlignment, composerImpl, 48)
            val keyHash = composerImpl.T.hashCode()
            val localMap: s0_2 = composerImpl.m()
            val columnModifier = androidx.compose.ui.a_2.c(composerImpl, boxModifier)
            val nodeFactory = androidx.compose.ui.node.t.b
            composerImpl.h0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.r0()
            }
            val setMeasurePolicy = androidx.compose.ui.node.t.g
            androidx.compose.runtime.b_2.z(composerImpl, columnPolicy, setMeasurePolicy)
            val setLocalMap = androidx.compose.ui.node.t.f
            androidx.compose.runtime.b_2.z(composerImpl, localMap, setLocalMap)
            val setKeyHash = androidx.compose.ui.node.t.j
            if (composerImpl.S || composerImpl.R() != keyHash) {
                F.d_2.x(keyHash, composerImpl, keyHash, setKeyHash)
            }
            val setModifier = androidx.compose.ui.node.t.d
            androidx.compose.runtime.b_2.z(composerImpl, columnModifier, setModifier)
            val verticalAlignment = androidx.compose.ui.c_2.t
            val rowPolicy: c0 = a0_2.a(androidx.compose.foundation.layout.j_2.a, verticalAlignment, composerImpl, 48)
            val keyHash1 = composerImpl.T.hashCode()
            val localMap1: s0_2 = composerImpl.m()
            val rowModifier = androidx.compose.ui.a_2.c(composerImpl, modifier)
            composerImpl.h0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.r0()
            }
            androidx.compose.runtime.b_2.z(composerImpl, rowPolicy, setMeasurePolicy)
            androidx.compose.runtime.b_2.z(composerImpl, localMap1, setLocalMap)
            if (composerImpl.S || composerImpl.R() != keyHash1) {
                F.d_2.x(keyHash1, composerImpl, keyHash1, setKeyHash)
            }
            androidx.compose.runtime.b_2.z(composerImpl, rowModifier, setModifier)
            val icon: androidx.compose.ui.graphics.vector.g
            // Both branches make the same pair of group calls, in a different order around the
            // icon lookup.
            if (isTestMode) {
                composerImpl.d0(1481607300)
                composerImpl.r(false)
                icon = v.c_2.b0()
            } else {
                composerImpl.d0(1481608016)
                icon = N4.a_2.B0(2131231295, composerImpl, 6)
                composerImpl.r(false)
            }
            val iconSizeModifier = f0_2.p(modifier, 24f)
            val spacing = 4f
            androidx.compose.material3.a0_2.b(icon, "Log food prompt", androidx.compose.foundation.layout.d_2.s(iconSizeModifier, spacing),
                (composerImpl.k(colorScheme) as androidx.compose.material3.F_2).o, composerImpl, 432, 0)
            androidx.compose.foundation.layout.d_2.g(composerImpl, f0_2.p(modifier, spacing))
            val keyboardOptions = androidx.compose.foundation.text.b0_2.a(3, 0, 118)
            val fieldModifier = f0_2.f(modifier, 1.0f)
            val textStyle = D0.U_2.a((composerImpl.k(L3_2.a) as J3_2).k,
                (composerImpl.k(colorScheme) as androidx.compose.material3.F_2).q, 0L, null, null, 0L, 0L, null, 16777214)
            // 256 is 4 in slot 2 (onLogFoodTextChanged). The cached wrapper is replaced only then,
            // or when the slot holds the empty marker.
            val invalid = (dirty and 0x380) == 256
            var onValueChange = composerImpl.R()
            if (invalid || onValueChange === androidx.compose.runtime.l_2.a) {
                onValueChange = androidx.compose.animation.core.c0(onLogFoodTextChanged, 11)
                composerImpl.o0(onValueChange)
            }
            androidx.compose.foundation.text.m_2.a(logFoodText, onValueChange as t9.k_2, fieldModifier, false, textStyle,
                keyboardOptions, null, false, 3, 3, null, null, null, null,
                m0.c_2.e(-817991362, composerImpl, LogFoodDecorationBox(logFoodText, placeholder, 0)), composerImpl,
                ((dirty shr 3) and 0xe) or 0x30000180, 196614, 31128)
            // Two closes, one for the row and one for the column opened above.
            composerImpl.r(true)
            composerImpl.r(true)
        } else {
            composerImpl.X()
        }
        // Re-run this composable when its scope is invalidated
        val scope: y0_2? = composerImpl.w()
        if (scope != null) {
            // Again the original changed word is captured, not dirty.
            scope.d = S8.d_2(changed, 4, logFoodText, onLogFoodTextChanged, isTestMode)
        }
    }

    public fun LogResultSection(isLogged: Boolean, progress: Float, onLogClick: t9.a_2, composer: androidx.compose.runtime.m_2, changed: Int) {
        val composerImpl = composer as androidx.compose.runtime.r_2
        composerImpl.f0(285920593)
        var dirty: Int
        if (changed and 6 == 0) {
            dirty = (if (composerImpl.h(isLogged)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if (changed and 0x30 == 0) {
            dirty = dirty or (if (composerImpl.d(progress)) 32 else 16)
        }
        if (changed and 0x180 == 0) {
            dirty = dirty or (if (composerImpl.i(onLogClick)) 256 else 128)
        }
        // Same test as in LogFoodPrompt: 146 means slots 0-2 all at 2 and bit 0 clear.
        if (composerImpl.U(dirty and 1, (dirty and 0x93) != 146)) {
            val modifier = androidx.compose.ui.q_2.a
            // Logged and unlogged states are separate groups. Only the logged one builds the
            // title, subtitle, progress and column. The unlogged one shows just the button.
            if (isLogged) {
                composerImpl.d0(940445580)
                val horizontalAlignment = androidx.compose.ui.c_2.x
                val columnPolicy = androidx.compose.foundation.layout.x_2.a(androidx.compose.foundation.layout.j_2.c,
                    horizontalAlignment, composerImpl, 48)
                val keyHash = composerImpl.T.hashCode()
                val localMap: s0_2 = composerImpl.m()
                val columnModifier = androidx.compose.ui.a_2.c(composerImpl, modifier)
                val nodeFactory = androidx.compose.ui.node.t.b
                composerImpl.h0()
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.r0()
                }
                val setMeasurePolicy = androidx.compose.ui.node.t.g
                androidx.compose.runtime.b_2.z(composerImpl, columnPolicy, setMeasurePolicy)
                val setLocalMap = androidx.compose.ui.node.t.f
                androidx.compose.runtime.b_2.z(composerImpl, localMap, setLocalMap)
                val setKeyHash = androidx.compose.ui.node.t.j
                if (composerImpl.S || composerImpl.R() != keyHash) {
                    F.d_2.x(keyHash, composerImpl, keyHash, setKeyHash)
                }
                val setModifier = androidx.compose.ui.node.t.d
                androidx.compose.runtime.b_2.z(composerImpl, columnModifier, setModifier)
                val verticalAlignment = androidx.compose.ui.c_2.t
                val rowPadding = androidx.compose.foundation.layout.d_2.w(modifier, 0.0f, 0.0f, 0.0f, 8f, 7)
                val rowPolicy: c0 = a0_2.a(androidx.compose.foundation.layout.j_2.a, verticalAlignment, composerImpl, 48)
                val keyHash1 = composerImpl.T.hashCode()
                val localMap1: s0_2 = composerImpl.m()
                val rowModifier = androidx.compose.ui.a_2.c(composerImpl, rowPadding)
                composerImpl.h0()
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.r0()
                }
                androidx.compose.runtime.b_2.z(composerImpl, rowPolicy, setMeasurePolicy)
                androidx.compose.runtime.b_2.z(composerImpl, localMap1, setLocalMap)
                if (composerImpl.S || composerImpl.R() != keyHash1) {
                    F.d_2.x(keyHash1, composerImpl, keyHash1, setKeyHash)
                }
                androidx.compose.runtime.b_2.z(composerImpl, rowModifier, setModifier)
                val icon = v.c_2.b0()
                val iconSizeModifier = f0_2.p(modifier, 24f)
                val colorScheme: b1_2 = androidx.compose.material3.H_2.a
                androidx.compose.material3.a0_2.b(icon, "title", iconSizeModifier,
                    (composerImpl.k(colorScheme) as androidx.compose.material3.F_2).o, composerImpl, 432, 0)
                val spacing = 4f
                androidx.compose.foundation.layout.d_2.g(composerImpl, f0_2.t(modifier, spacing))
                val title = I.e_2.I(composerImpl, 2131887557)
                val typography: b1_2 = L3_2.a
                val titleStyle = (composerImpl.k(typography) as J3_2).h
                DietComponents.AutoSizeText(title, null, (composerImpl.k(colorScheme) as androidx.compose.material3.F_2).o,
                    0L, 0L, null, null, 0L, 2, false, 1, 0,
                    FontSizeRange(v.c_2.d0(10), (composerImpl.k(typography) as J3_2).h.a.b),
                    null, null, titleStyle, false, composerImpl, 0, 3120, 743418)
                // Closes the row holding the icon and title. The column stays open until the later
                // close.
                composerImpl.r(true)
                val subtitle = I.e_2.I(composerImpl, 2131887558)
                val subtitleStyle = (composerImpl.k(typography) as J3_2).k
                DietComponents.AutoSizeText(subtitle, null, (composerImpl.k(colorScheme) as androidx.compose.material3.F_2).o,
                    0L, 0L, null, N0.j_2(3), 0L, 0, false, 0, 0, null, null, null, subtitleStyle, false, composerImpl, 0,
                    0, 785914)
                // progress moves from slot 1 to slot 0 (shr 3, mask 0xe).
                ComposeComponents.ProgressIndicator(progress, 0.0f, composerImpl, (dirty shr 3) and 0xe)
                // onLogClick moves from slot 2 (bits 7-9) to slot 0 (shr 6). This reads
                // loggedButtonContent, which must be assigned by then or the lateinit access
                // throws.
                androidx.compose.material3.e_2.b(onLogClick, f0_2.p(modifier, 72f), false, null, null, loggedButtonContent,
                    composerImpl, ((dirty shr 6) and 0xe) or 0x180030, 60)
                androidx.compose.foundation.layout.d_2.g(composerImpl, f0_2.p(modifier, spacing))
                // Closes the column opened at the start of the logged branch.
                composerImpl.r(true)
                composerImpl.r(false)
            } else {
                composerImpl.d0(942281834)
                // Reads logButtonContent, which must be assigned before the first unlogged pass,
                // or the lateinit access throws.
                androidx.compose.material3.e_2.b(onLogClick, f0_2.p(modifier, 72f), false, null, null, logButtonContent,
                    composerImpl, ((dirty shr 6) and 0xe) or 0x180030, 60)
                composerImpl.r(false)
            }
        } else {
            composerImpl.X()
        }
        // Re-run this composable when its scope is invalidated
        val scope: y0_2? = composerImpl.w()
        if (scope != null) {
            // Captures the caller's changed word unmodified.
            scope.d = LogResultSectionRecompose(isLogged, progress, onLogClick, changed)
        }
    }
}
