/*
 * Lays out a photo area, as a function object: an outer column, a size-limited inner column
 * showing either the chosen photo or a fallback, then a centred button. A non-null bitmap shows
 * FoodPhotoCard and skips the fallback entirely. Without a bitmap, hasPhoto chooses between an
 * empty background box and a camera section. That section needs both scanResult and cameraHandle
 * to show CameraPreview; otherwise it shows PermissionDeniedContent with emptyHint. isExpanded
 * feeds both the camera preview and the button's content.
 */
package diet.dietai.logfood.logscreen

import androidx.compose.runtime.*
import android.content.res.Configuration
import android.graphics.Bitmap

import androidx.compose.animation.M_2
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.f0_2
import androidx.compose.material3.h2
import androidx.compose.material3.j2_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import androidx.compose.ui.platform.AndroidCompositionLocalsHandOn as AndroidCompositionLocals_androidKt

import diet.dietai.feature.steps.content.StepPickerLambda

import v.O_2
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
import androidx.compose.ui.c

class ImagePreviewContent(val content: t9.a_2, val bitmap: Bitmap?, val caption: String, val placeholder: t9.a_2, val hasPhoto: Boolean, val scanResult: O_2?, val cameraHandle: androidx.camera.lifecycle.f?, val isExpanded: Boolean,
    val isLoading: Boolean, val cameraConfig: v.E_2, val emptyHint: t9.a_2) : (M_2, m_2, Int) -> Unit {
    override fun invoke(animatedScope: M_2, composer: m_2, flags: Int) {
        val centerHorizontally = androidx.compose.ui.c_2.x
        val arrangement = androidx.compose.foundation.layout.j_2.c
        val columnPolicy = androidx.compose.foundation.layout.x_2.a(arrangement, centerHorizontally, composer, 48)
        val composerImpl = composer as r_2
        val keyHash = composerImpl.T.hashCode()
        val localMap = composerImpl.m()
        val modifier = androidx.compose.ui.q_2.a
        val columnModifier = androidx.compose.ui.a_2.c(composer, modifier)
        val nodeFactory = androidx.compose.ui.node.t.b
        // Emits the layout node, creating it only while the composer is inserting
        composerImpl.h0()
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.r0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.t.g
        androidx.compose.runtime.b_2.z(composer, columnPolicy, setMeasurePolicy)
        val setLocalMap = androidx.compose.ui.node.t.f
        androidx.compose.runtime.b_2.z(composer, localMap, setLocalMap)
        val setKeyHash = androidx.compose.ui.node.t.j
        if (composerImpl.S || composerImpl.R() != keyHash) {
            F.d_2.x(keyHash, composerImpl, keyHash, setKeyHash)
        }
        val setModifier = androidx.compose.ui.node.t.d
        androidx.compose.runtime.b_2.z(composer, columnModifier, setModifier)
        val configuration = composerImpl.k(AndroidCompositionLocals_androidKt.a_4) as Configuration
        val screenHeightDp = configuration.screenHeightDp
        val screenWidthDp = configuration.screenWidthDp
        // Takes the screen height less a fixed 450 and compares it with the width less 32. For
        // example, 800 by 400 gives 350, which is below 368, so the first branch gets 350. A
        // screen of 900 by 400 gives 450, which is not below 368, so the second branch applies
        // with 1.0f. Heights under 450 give a negative value, which still takes the first branch.
        val previewHeight = screenHeightDp - 450
        val containerModifier = if (previewHeight < screenWidthDp - 32) {
            f0_2.j(modifier, 0.0f, previewHeight.toFloat(), 1)
        } else {
            f0_2.f(modifier, 1.0f)
        }
        val innerColumnPolicy = androidx.compose.foundation.layout.x_2.a(arrangement,
                androidx.compose.ui.c_2.w, composer, 0)
        val innerKeyHash = composerImpl.T.hashCode()
        val innerLocalMap = composerImpl.m()
        val innerModifier = androidx.compose.ui.a_2.c(composer, containerModifier)
        composerImpl.h0()
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.r0()
        }
        androidx.compose.runtime.b_2.z(composer, innerColumnPolicy, setMeasurePolicy)
        androidx.compose.runtime.b_2.z(composer, innerLocalMap, setLocalMap)
        if (composerImpl.S || composerImpl.R() != innerKeyHash) {
            F.d_2.x(innerKeyHash, composerImpl, innerKeyHash, setKeyHash)
        }
        androidx.compose.runtime.b_2.z(composer, innerModifier, setModifier)
        val bmp = bitmap
        // photoShown is only a marker: null means there was no bitmap, and only then is the
        // fallback section below built.
        val photoShown: Unit?
        if (bmp == null) {
            // The two photo keys differ by one. Each branch ends with its own r(false) before
            // photoShown is set.
            composerImpl.d0(526444451)
            composerImpl.r(false)
            photoShown = null
        } else {
            composerImpl.d0(526444452)
            LogScreenComposables.FoodPhotoCard(
                bitmap = bmp,
                caption = caption,
                onChangePhoto = placeholder,
                composer,
                0
            )
            composerImpl.r(false)
            photoShown = Unit
        }
        // isExpanded is copied once, so CameraPreview and the button's StepPickerLambda read the
        // same value.
        val expanded = isExpanded
        if (photoShown == null) {
            composerImpl.d0(526782848)
            // When hasPhoto is false, the box gets a weighted modifier plus N8.a_2.s and field c
            // of the h2 read through j2_2.a. No children are emitted between its h0 and r(true).
            if (!hasPhoto) {
                composerImpl.d0(-1065719677)
                val weightedModifier = androidx.compose.foundation.layout.d_2.i(modifier, 1.0f, false)
                val backgroundColor = N8.a_2.s
                val shapesLocal = j2_2.a
                val backgroundModifier = androidx.compose.foundation.x_2.g(weightedModifier, backgroundColor,
                        (composerImpl.k(shapesLocal) as h2).c)
                val boxPolicy = androidx.compose.foundation.layout.o_2.d(androidx.compose.ui.c_2.e, false)
                val boxKeyHash = composerImpl.T.hashCode()
                val boxLocalMap = composerImpl.m()
                val boxModifier = androidx.compose.ui.a_2.c(composer, backgroundModifier)
                composerImpl.h0()
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.r0()
                }
                androidx.compose.runtime.b_2.z(composer, boxPolicy, setMeasurePolicy)
                androidx.compose.runtime.b_2.z(composer, boxLocalMap, setLocalMap)
                if (composerImpl.S || composerImpl.R() != boxKeyHash) {
                    F.d_2.x(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                }
                androidx.compose.runtime.b_2.z(composer, boxModifier, setModifier)
                // The r(true) ends the box, and the r(false) after it matches this branch's d0.
                composerImpl.r(true)
                composerImpl.r(false)
            } else {
                composerImpl.d0(-1064981350)
                val scannerState = scanResult
                val handle = cameraHandle
                // Both scanResult and cameraHandle must be non-null. If either is null, even with
                // hasPhoto true, PermissionDeniedContent is shown with emptyHint instead.
                if (scannerState != null && handle != null) {
                    composerImpl.d0(-1064904873)
                    LogScreenComposables.CameraPreview(
                        isExpanded = expanded,
                        isLoading = isLoading,
                        cameraHandle = handle,
                        scannerState = scannerState,
                        cameraConfig = cameraConfig,
                        composer,
                        0
                    )
                    composerImpl.r(false)
                } else {
                    composerImpl.d0(-1064390428)
                    LogScreenComposables.PermissionDeniedContent(emptyHint, composer, 0)
                    composerImpl.r(false)
                }
                composerImpl.r(false)
            }
            // Matches the d0 of the no-bitmap section. The else branch below uses its own key with
            // an empty body.
            composerImpl.r(false)
        } else {
            composerImpl.d0(-1091395272)
            composerImpl.r(false)
        }
        // Ends the inner column, so the button below belongs to the outer column, under the photo
        // area.
        composerImpl.r(true)
        // The button's modifier starts from the plain modifier, not containerModifier, so the
        // height limit computed above does not apply to it.
        val paddedModifier = f0_2.q(androidx.compose.foundation.layout.d_2.s(modifier, 2), 34f, 28f)
        val centerAlignment = androidx.compose.ui.c_2.y
        val buttonModifier = paddedModifier.c(HorizontalAlignElement(centerAlignment))
        // Rebuilt on every invoke from the copied isExpanded, so the button's content follows the
        // current flag.
        val buttonContent = m0.c_2.e(-1234062337, composer, StepPickerLambda(expanded))
        // content, the first constructor value, goes in as the first argument here, while
        // placeholder serves only as the photo card's onChangePhoto.
        androidx.compose.material3.e_2.b(content, buttonModifier, false, null, null, buttonContent, composer, 1572864, 60)
        // Last call; it matches the outer column's h0.
        composerImpl.r(true)
    }
}
