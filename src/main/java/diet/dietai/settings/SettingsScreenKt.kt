/*
 * Draws the settings screen with Compose: an outer full-width column on a color read from the H_2
 * local holds a top bar with a back action. Inside it, a padded, scrollable column holds one row
 * for each SettingsSection and then a line of text formatted with userName. SettingsContent first
 * folds the changed mask and per-argument checks into dirty, runs the body only when U allows it,
 * and rebuilds the back and section click actions only when their flags show the callback changed.
 * Both columns go through the same node sequence: h0, node creation or reuse, then the policy,
 * locals, hash and modifier setters. At the end, a lambda carrying every argument is stored on the
 * scope returned by w().
 */
package diet.dietai.settings

import androidx.compose.runtime.*
import androidx.compose.animation.core.c0
import androidx.compose.foundation.M0_2
import androidx.compose.foundation.g
import androidx.compose.foundation.layout.f0_2
import androidx.compose.foundation.layout.z_2
import androidx.compose.material3.F_2
import androidx.compose.material3.H_2
import androidx.compose.material3.J3_2
import androidx.compose.material3.L3_2
import androidx.compose.runtime.W_2
import androidx.compose.runtime.b1_2
import androidx.compose.runtime.s0_2
import androidx.compose.runtime.y0_2
import androidx.compose.ui.graphics.M_2
import androidx.compose.ui.node.N_2
import composeutil.HashCombiner
import diet.dietai.core.ui.base.DietComponents
import diet.dietai.domain.model.ProfileDataModel
import diet.dietai.domain.model.UserAuthModel
import diet.dietai.logfood.exercise.RepeatActionRunner
import diet.dietai.logfood.ui.MultiCaseFunction
import lambdas.ItemHost
import resources.StringResources
import settingssections.NutrientLogListContent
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
import D0.a
import D0.b
import D0.c

/**
 * Created once, when the file's class loads, from a_2 applied to MultiCaseFunction(3).
 */
@JvmField
val settingsScreenKey = cafe.adriel.voyager.core.registry.a_2(MultiCaseFunction(3))

/**
 * The last two parameters follow Compose's calling shape: the composer to emit into, and the
 * changed mask with three bits per parameter above bit 0, in parameter order.
 */
fun SettingsContent(
    screenSize: Int,
    scrollState: M0_2,
    profileDataModel: ProfileDataModel,
    userAuthModel: UserAuthModel,
    isPremium: Boolean,
    isLoggedIn: Boolean,
    userName: String,
    email: String,
    appVersion: String,
    onBackPressed: () -> Unit,
    onClick: (Any?) -> Unit,
    composer: androidx.compose.runtime.m_2,
    changed: Int
) {
    val composerImpl = composer as androidx.compose.runtime.r_2
    composerImpl.f0(-1453890419)
    // Records which arguments changed since the last composition.
    var dirty = if ((changed and 6) == 0) (if (composerImpl.e(screenSize)) 4 else 2) or changed else changed
    // Each of the ten parameters from screenSize to onBackPressed owns a three-bit slot above bit
    // 0. A slot already set in changed is kept; otherwise it becomes 4 or 2 from the call's
    // result. For example, scrollState's slot is bits 4 to 6, so a true result adds 32 and a false
    // one adds 16.
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.g(scrollState)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        // Bit 0x200 of changed selects i instead of g for profileDataModel; bit 0x1000 does the
        // same for userAuthModel.
        val profileChanged = if ((changed and 0x200) == 0) composerImpl.g(profileDataModel) else composerImpl.i(profileDataModel)
        dirty = dirty or (if (profileChanged) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        val authChanged = if ((changed and 0x1000) == 0) composerImpl.g(userAuthModel) else composerImpl.i(userAuthModel)
        dirty = dirty or (if (authChanged) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.h(isPremium)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.h(isLoggedIn)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.g(userName)) 1048576 else 524288)
    }
    if ((0xc00000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.g(email)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composerImpl.g(appVersion)) 67108864 else 33554432)
    }
    if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composerImpl.i(onBackPressed)) 536870912 else 268435456)
    }
    // onClick would need an eleventh slot and the Int has no room for one, so its 4-or-2 flag is
    // kept in clickDirty, which never looks at changed.
    val clickDirty = if (composerImpl.i(onClick)) 4 else 2

    // 0x12492493 keeps bit 0 and the value-2 bit of every slot. The result equals 0x12492492 only
    // when bit 0 is clear and every slot carries that bit, so a slot at 4, or clickDirty at 4,
    // makes the second argument true. For example, a changed email puts 4 in bits 22 to 24, which
    // clears bit 22.
    if (composerImpl.U(dirty and 1, (dirty and 0x12492493) != 306783378 || (clickDirty and 3) != 2)) {
        val modifier = androidx.compose.ui.q_2.a
        val fillWidth = f0_2.d(modifier, 1.0f)
        val colorSchemeLocal: b1_2 = H_2.a
        val backgroundColor = (composerImpl.k(colorSchemeLocal) as F_2).n
        val shape: M_2 = androidx.compose.ui.graphics.y_2.a
        val outerModifier = androidx.compose.foundation.x_2.g(fillWidth, backgroundColor, shape)
        val outerPolicy: z_2 = androidx.compose.foundation.layout.x_2.a(
            androidx.compose.foundation.layout.j_2.c,
            androidx.compose.ui.c_2.w,
            composerImpl,
            0
        )
        val outerHash = java.lang.Long.hashCode(composerImpl.T)
        val outerLocals: s0_2 = composerImpl.m()
        val outerMaterialized = androidx.compose.ui.a_2.c(composerImpl, outerModifier)
        val nodeFactory: N_2 = androidx.compose.ui.node.t.b
        composerImpl.h0()
        // On the S path a node is created from nodeFactory with l; otherwise r0 is called. The
        // setters below run on both paths.
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.r0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.t.g
        androidx.compose.runtime.b_2.z(composerImpl, outerPolicy, setMeasurePolicy)
        val setLocals = androidx.compose.ui.node.t.f
        androidx.compose.runtime.b_2.z(composerImpl, outerLocals, setLocals)
        val setHash = androidx.compose.ui.node.t.j
        // The hash setter runs only on the S path, or when R() no longer equals the current hash.
        if (composerImpl.S || composerImpl.R() != outerHash) {
            HashCombiner.applyCompositeHash(outerHash, composerImpl, outerHash, setHash)
        }
        val setModifier = androidx.compose.ui.node.t.d
        androidx.compose.runtime.b_2.z(composerImpl, outerMaterialized, setModifier)

        val title = StringResources.stringResource(composerImpl, 2131887409)
        val iconRes: Int? = 2131231270
        // True only when onBackPressed's slot, bits 28 to 30, holds 4, which is 0x20000000.
        val backChanged = (0x70000000 and dirty) == 536870912
        var backAction = composerImpl.R()
        val empty: W_2 = androidx.compose.runtime.l_2.a
        // A new RepeatActionRunner is built and stored with o0 only when the back flag is 4 or R()
        // returns the empty marker; otherwise the object returned by R() is passed again.
        if (backChanged || backAction === empty) {
            backAction = RepeatActionRunner(18, onBackPressed)
            composerImpl.o0(backAction)
        }
        @Suppress("UNCHECKED_CAST")
        DietComponents.TopBarWithActions(title, iconRes, null, 0L, null, null, backAction as () -> Unit, composerImpl, 0, 60)

        val centerHorizontally = androidx.compose.ui.c_2.x
        val spacing = androidx.compose.foundation.layout.j_2.h(8f, androidx.compose.ui.c_2.p)
        val innerBackground = androidx.compose.foundation.x_2.g(
            f0_2.d(modifier, 1.0f),
            (composerImpl.k(colorSchemeLocal) as F_2).n,
            shape
        )
        val horizontalPadding = 16f
        // The inner modifier layers the background, then padding with 16 on both horizontal sides,
        // then x_2.v with scrollState.
        val innerModifier = androidx.compose.foundation.x_2.v(
            androidx.compose.foundation.layout.d_2.v(innerBackground, horizontalPadding, 0f, horizontalPadding, 4f),
            scrollState
        )
        val innerPolicy: z_2 = androidx.compose.foundation.layout.x_2.a(spacing, centerHorizontally, composerImpl, 54)
        val innerHash = java.lang.Long.hashCode(composerImpl.T)
        val innerLocals: s0_2 = composerImpl.m()
        val innerMaterialized = androidx.compose.ui.a_2.c(composerImpl, innerModifier)
        composerImpl.h0()
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.r0()
        }
        androidx.compose.runtime.b_2.z(composerImpl, innerPolicy, setMeasurePolicy)
        androidx.compose.runtime.b_2.z(composerImpl, innerLocals, setLocals)
        if (composerImpl.S || composerImpl.R() != innerHash) {
            HashCombiner.applyCompositeHash(innerHash, composerImpl, innerHash, setHash)
        }
        androidx.compose.runtime.b_2.z(composerImpl, innerMaterialized, setModifier)

        composerImpl.d0(1188522206)
        @Suppress("UNCHECKED_CAST")
        val sections = kotlin.collections.o_2.R0(SettingsSection.entries, ItemHost(28)) as List<SettingsSection>
        // Inside the loop, each section runs its own R()/o0 step, rebuilding c0(onClick, 25) when
        // clickDirty is 4 or R() returns the empty marker.
        for (section in sections) {
            val clickChanged = (clickDirty and 0xe) == 4
            var sectionClick = composerImpl.R()
            if (clickChanged || sectionClick === empty) {
                sectionClick = c0(onClick, 25)
                composerImpl.o0(sectionClick)
            }
            @Suppress("UNCHECKED_CAST")
            val sectionClickAction = sectionClick as (Any?) -> Unit
            // Repacks dirty into SettingsSectionRow's slots. screenSize, profileDataModel,
            // userAuthModel, isPremium and isLoggedIn sit at the same positions in both functions,
            // so their bits are copied in place. The section and click slots get no bits from
            // dirty, only the $stable terms.
            val sectionFlags = (dirty and 0xe) or (ProfileDataModel.`$stable` shl 6) or (dirty and 0x380) or
                (UserAuthModel.`$stable` shl 9) or (dirty and 0x1c00) or (0xe000 and dirty) or (0x70000 and dirty)
            // email and appVersion sit one slot lower in the row because scrollState and userName
            // are absent. Shifting by 3 moves them down: an email slot of 4 at bit 23 lands at bit
            // 20, inside 0x380000.
            val shifted = dirty shr 3
            // userName is not passed to the rows; it appears only in the text after the loop.
            NutrientLogListContent.SettingsSectionRow(
                screenSize,
                section,
                profileDataModel,
                userAuthModel,
                isPremium,
                isLoggedIn,
                email,
                appVersion,
                sectionClickAction,
                composerImpl,
                sectionFlags or (0x380000 and shifted) or (shifted and 0x1c00000)
            )
        }
        // Closes the group that d0 opened before the section loop.
        composerImpl.r(false)
        androidx.compose.foundation.layout.d_2.g(composerImpl, f0_2.p(modifier, 2f))
        // The text is formatted from the resource with userName as its only argument and styled
        // from the L3_2 local.
        DietComponents.AppText(
            StringResources.formattedStringResource(2131887595, arrayOf<Any>(userName), composerImpl),
            null,
            (composerImpl.k(H_2.a) as F_2).s,
            0L,
            0L,
            null,
            null,
            0L,
            0,
            false,
            1,
            0,
            null,
            null,
            null,
            (composerImpl.k(L3_2.a) as J3_2).n,
            false,
            composerImpl,
            0,
            3072,
            778234
        )
        // The two r(true) calls close the inner column first and then the outer one, the reverse
        // order of their h0 calls.
        composerImpl.r(true)
        composerImpl.r(true)
    } else {
        // Reached when U returns false; no part of the body runs on this pass.
        composerImpl.X()
    }
    val scope: y0_2? = composerImpl.w()
    if (scope != null) {
        // The stored object receives the caller's original changed, not dirty, together with every
        // argument, including onClick.
        scope.d = androidx.compose.foundation.lazy.b_2(
            screenSize,
            scrollState,
            profileDataModel,
            userAuthModel,
            isPremium,
            isLoggedIn,
            userName,
            email,
            appVersion,
            onBackPressed,
            onClick,
            changed
        )
    }
}
