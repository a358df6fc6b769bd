/*
 * Builds one pager page for the GPProDialogContentModel at the given index: a full-width column
 * holding an illustration box, a spacer and a title box. Every layout node is emitted with the
 * same steps: take a hash, read locals, materialize the modifier, pick l or r0, then set policy,
 * locals, key hash and modifier through b_2.z. The illustration is chosen in priority order from
 * default images, a raw Lottie resource, the named def1/deff1 images, an .mp4 video, a drawable
 * looked up by name and finally a cached image loaded from model.url. Each d0 is paired with an
 * r(false), and each node with an r(true).
 */
package app.ui.diet

import android.content.Context
import androidx.compose.foundation.layout.f0_2
import androidx.compose.foundation.layout.x_2
import androidx.compose.material3.F_2
import androidx.compose.material3.h2
import androidx.compose.material3.j2_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import androidx.compose.ui.platform.AndroidCompositionLocalsHandOn as AndroidCompositionLocals_androidKt
import androidx.compose.ui.platform.Q1_2
import androidx.compose.ui.q_2
import callbacks.PaywallScreenParamsHolder
import coil.compose.n_2
import coil.request.CachePolicy
import common.SharedUi
import composition.CompositeKeys
import diet.dietai.core.common.utils.ContextUtils
import diet.dietai.core.ui.base.FontSizeRange
import diet.dietai.core.ui.base.TextComponents
import diet.dietai.core.ui.common.video.VideoPlayers
import diet.dietai.dbilling.core.GPProDialogContentModel
import images.ImageRequestBuilder
import images.data
import images.diskCacheKey
import images.diskCachePolicy
import images.memoryCachePolicy
import images.prepare
import androidx.compose.runtime.*
import lang.Unit
import lang.INSTANCE
import lottie.LottieComponents
import painters.PainterResources
import dispatch.StyleSlot
import text.TextAlignment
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

/** Page content of the pro dialog pager: an illustration on top, a spacer and the page title below. */
class DietPagerItem(
    @JvmField val models: List<*>,
    @JvmField val horizontalPadding: Float,
    @JvmField val spacing: Float,
    @JvmField val bottomPadding: Float,
    @JvmField val useDefaults: Boolean,
    @JvmField val textStyle: FontSizeRange,
    @JvmField val modifier: StyleSlot
) : PaywallScreenParamsHolder {

    /**
     * Only the page index and the composer are read; the first and fourth arguments are ignored.
     * An index outside models throws from the list lookup, and an entry that is not a
     * GPProDialogContentModel fails the cast.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?): Any? {
        val pageIndex = second as Int
        val composer = third as m_2
        val contentScale = androidx.compose.ui.layout.l_2.c
        val model = models[pageIndex] as GPProDialogContentModel
        val companion = q_2.a
        val fullWidth = f0_2.f(companion, 1.0f)
        // The constructor names do not match their use here: horizontalPadding is the illustration
        // height, spacing is the gap and bottomPadding is the title height.
        val imageHeight = horizontalPadding
        val gap = spacing
        val textHeight = bottomPadding
        // The column height is the sum of the three, for example 200 + 16 + 60 = 276, so the page
        // height is fixed whatever the content.
        val columnModifier = f0_2.h(fullWidth, imageHeight + gap + textHeight)
        val columnPolicy = x_2.a(androidx.compose.foundation.layout.j_2.c, androidx.compose.ui.c_2.x, composer, 54)
        val composerImpl = composer as r_2
        // The hash is taken before the node opens and is handed to CompositeKeys.update only when
        // S is set or R() returns something else.
        val columnHash = composerImpl.T.hashCode()
        val columnLocals = composerImpl.m()
        val columnMaterialized = androidx.compose.ui.a_2.c(composer, columnModifier)
        val nodeFactory = androidx.compose.ui.node.t.b
        composerImpl.h0()
        // S picks between l(nodeFactory) and r0(); every box below repeats this branch and the
        // four b_2.z setters in the same order.
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.r0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.t.g
        androidx.compose.runtime.b_2.z(composer, columnPolicy, setMeasurePolicy)
        val setLocals = androidx.compose.ui.node.t.f
        androidx.compose.runtime.b_2.z(composer, columnLocals, setLocals)
        val setKeyHash = androidx.compose.ui.node.t.j
        if (composerImpl.S || composerImpl.R() != columnHash) {
            CompositeKeys.update(columnHash, composerImpl, columnHash, setKeyHash)
        }
        val setModifier = androidx.compose.ui.node.t.d
        androidx.compose.runtime.b_2.z(composer, columnMaterialized, setModifier)

        // Illustration box
        val imageBoxModifier = f0_2.h(f0_2.f(companion, 1.0f), imageHeight)
        val center = androidx.compose.ui.c_2.e
        // Every box on this page uses this center alignment with false for its measure policy.
        val imageBoxPolicy = androidx.compose.foundation.layout.o_2.d(center, false)
        val imageBoxHash = composerImpl.T.hashCode()
        val imageBoxLocals = composerImpl.m()
        val imageBoxMaterialized = androidx.compose.ui.a_2.c(composer, imageBoxModifier)
        composerImpl.h0()
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.r0()
        }
        androidx.compose.runtime.b_2.z(composer, imageBoxPolicy, setMeasurePolicy)
        androidx.compose.runtime.b_2.z(composer, imageBoxLocals, setLocals)
        if (composerImpl.S || composerImpl.R() != imageBoxHash) {
            CompositeKeys.update(imageBoxHash, composerImpl, imageBoxHash, setKeyHash)
        }
        androidx.compose.runtime.b_2.z(composer, imageBoxMaterialized, setModifier)

        // Resolves the Lottie asset name to a raw resource id
        val defLottieAsset = model.defLottieAsset
        // Stays null when defLottieAsset is null or blank, so no resource lookup runs in that
        // case.
        val lottieId: Int?
        if (defLottieAsset != null && !defLottieAsset.isBlank()) {
            composerImpl.d0(1770755326)
            val localContext = AndroidCompositionLocals_androidKt.b_3
            val resources = (composerImpl.k(localContext) as Context).resources
            val lottieName = model.defLottieAsset
            // Resources.getIdentifier returns 0 when no raw resource of that name exists in the
            // app package, and hasLottie treats 0 the same as null.
            val identifier = resources.getIdentifier(lottieName, "raw",
                    ContextUtils.getAppPackage(composerImpl.k(localContext) as Context))
            composerImpl.r(false)
            lottieId = identifier
        } else {
            composerImpl.d0(-941203265)
            composerImpl.r(false)
            lottieId = null
        }
        // Both null and 0 mean no Lottie; for example, an unknown name yields 0, so hasLottie is
        // false.
        val hasLottie = (lottieId ?: 0) > 0

        // Default illustrations are used when no Lottie resource exists, or always in inspection mode
        val useDefaultImage: Boolean
        // The forced path needs all three conditions: no Lottie, an asset exactly "def1" or
        // "deff1", and useDefaults set. Otherwise the value is read from the Q1_2.a local, so it
        // can be true even when a Lottie resource exists.
        if (!hasLottie && (model.defImageAsset == "def1" || model.defImageAsset == "deff1") && useDefaults) {
            composerImpl.d0(-940827772)
            composerImpl.r(false)
            useDefaultImage = true
        } else {
            composerImpl.d0(1770767173)
            useDefaultImage = composerImpl.k(Q1_2.a) as Boolean
            composerImpl.r(false)
        }
        val unit = Unit.INSTANCE
        // Only "deff1" gets the boxed DefaultDeff1Image. Every other asset, including a video or
        // drawable name, falls to DefaultDef1Image sized by imageHeight.
        if (useDefaultImage) {
            composerImpl.d0(-940760615)
            if (model.defImageAsset == "deff1") {
                composerImpl.d0(-940585186)
                // The two sizes are imageHeight capped at 250 and at 300. With imageHeight 280
                // they are 250 and 280; with 200 both are 200. The result then goes through d_2.u
                // with 32 and 0.
                val boxModifier = androidx.compose.foundation.layout.d_2.u(
                        f0_2.i(companion, Math.min(250.0f, imageHeight), Math.min(300.0f, imageHeight)), 32.0f, 0.0f, 2)
                val boxPolicy = androidx.compose.foundation.layout.o_2.d(center, false)
                val boxHash = composerImpl.T.hashCode()
                val boxLocals = composerImpl.m()
                val boxMaterialized = androidx.compose.ui.a_2.c(composer, boxModifier)
                composerImpl.h0()
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.r0()
                }
                androidx.compose.runtime.b_2.z(composer, boxPolicy, setMeasurePolicy)
                androidx.compose.runtime.b_2.z(composer, boxLocals, setLocals)
                if (composerImpl.S || composerImpl.R() != boxHash) {
                    CompositeKeys.update(boxHash, composerImpl, boxHash, setKeyHash)
                }
                androidx.compose.runtime.b_2.z(composer, boxMaterialized, setModifier)
                SharedUi.DefaultDeff1Image(composer, 0)
                // r(true) closes the inner box node and r(false) closes the group opened for
                // "deff1".
                composerImpl.r(true)
                composerImpl.r(false)
            } else {
                composerImpl.d0(-940141731)
                SharedUi.DefaultDef1Image(imageHeight, composer, 0)
                composerImpl.r(false)
            }
            // Closes the group opened for the default-image path, matching the d0 before the
            // "deff1" check.
            composerImpl.r(false)
        } else {
            // The non-default path wraps every remaining choice in a full-width box of imageHeight
            // inside the illustration box.
            composerImpl.d0(-939894382)
            val boxModifier = f0_2.h(f0_2.f(companion, 1.0f), imageHeight)
            val boxPolicy = androidx.compose.foundation.layout.o_2.d(center, false)
            val boxHash = composerImpl.T.hashCode()
            val boxLocals = composerImpl.m()
            val boxMaterialized = androidx.compose.ui.a_2.c(composer, boxModifier)
            composerImpl.h0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.r0()
            }
            androidx.compose.runtime.b_2.z(composer, boxPolicy, setMeasurePolicy)
            androidx.compose.runtime.b_2.z(composer, boxLocals, setLocals)
            if (composerImpl.S || composerImpl.R() != boxHash) {
                CompositeKeys.update(boxHash, composerImpl, boxHash, setKeyHash)
            }
            androidx.compose.runtime.b_2.z(composer, boxMaterialized, setModifier)
            if (hasLottie) {
                composerImpl.d0(-1140552011)
                val rawId = lottieId ?: 0
                val defLottieScale = model.defLottieScale
                // The same defLottieScale is applied to both axes, for example 1.2 by 1.2, so the
                // animation keeps its aspect ratio.
                LottieComponents.RawLottie(rawId, androidx.compose.ui.draw.i_2.i(companion, defLottieScale, defLottieScale),
                        0, composer, 0, 28)
                composerImpl.r(false)
            } else {
                composerImpl.d0(-1140294525)
                // The equality checks are exact, so "Def1" or "def1 " fall through to the video
                // and drawable checks.
                if (model.defImageAsset == "def1") {
                    composerImpl.d0(-1140312474)
                    SharedUi.Def1Image(imageHeight, composer, 0)
                    composerImpl.r(false)
                } else if (model.defImageAsset == "deff1") {
                    composerImpl.d0(-1140147399)
                    val innerModifier = androidx.compose.foundation.layout.d_2.u(
                            f0_2.i(companion, Math.min(250.0f, imageHeight), Math.min(300.0f, imageHeight)), 32.0f, 0.0f, 2)
                    val innerPolicy = androidx.compose.foundation.layout.o_2.d(center, false)
                    val innerHash = composerImpl.T.hashCode()
                    val innerLocals = composerImpl.m()
                    val innerMaterialized = androidx.compose.ui.a_2.c(composer, innerModifier)
                    composerImpl.h0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.r0()
                    }
                    androidx.compose.runtime.b_2.z(composer, innerPolicy, setMeasurePolicy)
                    androidx.compose.runtime.b_2.z(composer, innerLocals, setLocals)
                    if (composerImpl.S || composerImpl.R() != innerHash) {
                        CompositeKeys.update(innerHash, composerImpl, innerHash, setKeyHash)
                    }
                    androidx.compose.runtime.b_2.z(composer, innerMaterialized, setModifier)
                    SharedUi.Deff1Image(composer, 0)
                    composerImpl.r(true)
                    composerImpl.r(false)
                } else {
                    composerImpl.d0(-1139579758)
                    val videoAsset: String?
                    if (model.defImageAsset.endsWith(".mp4", false)) {
                        videoAsset = model.defImageAsset
                    } else {
                        videoAsset = null
                    }
                    val videoShown: Unit?
                    if (videoAsset == null) {
                        composerImpl.d0(-1139458239)
                        composerImpl.r(false)
                        videoShown = null
                    } else {
                        composerImpl.d0(-1139458238)
                        val localShapes = j2_2.a
                        // This is the only place videoShown becomes non-null, which skips both
                        // image fallbacks below.
                        VideoPlayers.VideoPlayer(androidx.compose.ui.draw.i_2.c(companion,
                                ((composer as r_2).k(localShapes) as h2).c), videoAsset, false, 0.0f, composer, 384)
                        composerImpl.r(false)
                        videoShown = unit
                    }
                    if (videoShown == null) {
                        composerImpl.d0(-1139221646)
                        val imageName = model.defImageAsset
                        val drawableId: Int?
                        if (imageName == null || imageName.isBlank()) {
                            composerImpl.d0(-886650132)
                            composerImpl.r(false)
                            drawableId = null
                        } else {
                            composerImpl.d0(-1968262859)
                            val localContext = AndroidCompositionLocals_androidKt.b_3
                            val resources = (composerImpl.k(localContext) as Context).resources
                            val drawableName = model.defImageAsset
                            // This is the same lookup as for Lottie but with the drawable type, so
                            // an unknown name again yields 0.
                            val identifier = resources.getIdentifier(drawableName, "drawable",
                                    ContextUtils.getAppPackage(composerImpl.k(localContext) as Context))
                            composerImpl.r(false)
                            drawableId = identifier
                        }
                        // Any id above 0 draws the bundled drawable; a blank name or an id of 0
                        // falls to the network request.
                        if ((drawableId ?: 0) > 0) {
                            composerImpl.d0(-886422219)
                            androidx.compose.foundation.x_2.c(PainterResources.painterResource(drawableId ?: 0, composer, 0),
                                    "image", null, null, contentScale, 0.0f, null, composer, 24624, 108)
                            composerImpl.r(false)
                        } else {
                            composerImpl.d0(-885959265)
                            val builder = ImageRequestBuilder(composerImpl.k(AndroidCompositionLocals_androidKt.b_3) as Context)
                            // model.url serves as the data, the memory cache key and the disk
                            // cache key, with both caches enabled, so the same URL shown on
                            // another page can be answered from cache.
                            builder.data = model.url
                            val policy = CachePolicy.ENABLED
                            builder.memoryCachePolicy = policy
                            builder.memoryCacheKey(model.url)
                            builder.diskCacheKey = model.url
                            builder.diskCachePolicy = policy
                            builder.prepare()
                            // The request is drawn with the same contentScale used for the
                            // drawable image, so both fallbacks scale alike.
                            n_2.b(builder.build(), null, contentScale, composer, 4028)
                            composerImpl.r(false)
                        }
                        composerImpl.r(false)
                    } else {
                        composerImpl.d0(1487265430)
                        composerImpl.r(false)
                    }
                    composerImpl.r(false)
                }
                composerImpl.r(false)
            }
            // Closes the inner full-width box, then the non-default group.
            composerImpl.r(true)
            composerImpl.r(false)
        }
        // Closes the illustration box opened before the Lottie lookup; the spacer and title box
        // follow as its siblings in the column.
        composerImpl.r(true)
        // The spacer height is gap, the middle term of the column height sum.
        androidx.compose.foundation.layout.d_2.g(composer, f0_2.h(companion, gap))

        // Title box
        val titleBoxModifier = f0_2.h(f0_2.f(companion, 1.0f), textHeight)
        val titleBoxPolicy = androidx.compose.foundation.layout.o_2.d(center, false)
        val titleBoxHash = composerImpl.T.hashCode()
        val titleBoxLocals = composerImpl.m()
        val titleBoxMaterialized = androidx.compose.ui.a_2.c(composer, titleBoxModifier)
        composerImpl.h0()
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.r0()
        }
        androidx.compose.runtime.b_2.z(composer, titleBoxPolicy, setMeasurePolicy)
        androidx.compose.runtime.b_2.z(composer, titleBoxLocals, setLocals)
        if (composerImpl.S || composerImpl.R() != titleBoxHash) {
            CompositeKeys.update(titleBoxHash, composerImpl, titleBoxHash, setKeyHash)
        }
        androidx.compose.runtime.b_2.z(composer, titleBoxMaterialized, setModifier)
        val title = model.title
        val localColors = androidx.compose.material3.H_2.a
        // The title color is the o field of the F_2 read from the H_2.a local, so it follows that
        // local rather than any stored color.
        val titleColor = ((composer as r_2).k(localColors) as F_2).o
        val alignment = TextAlignment(3)
        // textStyle and modifier come straight from the constructor; they are the only per-pager
        // styling passed to the title.
        TextComponents.AppText(title, null, titleColor, 0L, 0L, null, alignment, 0L, 0, false, 2, 0, textStyle, null, null,
                modifier, false, composer, 0, 3072, 744954)
        // The first r(true) closes the title box and the second closes the outer column opened at
        // the top.
        composerImpl.r(true)
        composerImpl.r(true)
        return unit
    }
}
