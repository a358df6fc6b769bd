/*
 * Static entry points with fixed JVM names, through which Java-form callers reach the app's
 * buttons, texts and meal placeholder with the Compose runtime's arguments spelled out: the
 * current Composer, changed flags and, in most, a default mask. Every method only forwards, always
 * with the caller's composer. The buttons go to DietComponents or to the package-level AppButton,
 * the text forms go to textCall, and the chip goes to textActionCall. The object holds no state.
 */
package diet.dietai.core.ui.base

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration

/** The decompiled callers' holder of the text and button composables under the BaseComponents name. */
object BaseComponents {
    /** The content-slot button form (see DietComponents.DietButton). */
    @JvmStatic
    @JvmName("PrimaryButton")
    fun PrimaryButton(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, loading: Boolean,
        shape: androidx.compose.ui.graphics.Shape?, colors: androidx.compose.material3.ButtonColors?,
        contentPadding: androidx.compose.foundation.layout.PaddingValues?,
        interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource?, contentSize: Long,
        content: Any, composer: Composer, changed: Int, default: Int,
    ) = DietComponents.DietButton(onClick, modifier, enabled, loading, shape, colors, contentPadding, interactionSource,
        contentSize, content, composer, changed, default)

    /**
     * Forwards to textActionCall with true as its first argument, plus modifier, text, style,
     * onClick and the composer. The leading, changed and default arguments are accepted but not
     * passed on.
     */
    @JvmStatic
    @JvmName("PortionChip")
    fun PortionChip(
        modifier: Modifier?, text: String, style: TextStyle?, leading: Any?, onClick: Function0<*>, composer: Composer,
        changed: Int, default: Int,
    ) = textActionCall(true, modifier, text, style, onClick, composer)

    /**
     * Passes its arguments through in the same order, secondVariant before firstVariant. It takes
     * no default mask, so every flag must be given.
     */
    @JvmStatic
    @JvmName("MealImagePlaceholder")
    fun MealImagePlaceholder(
        modifier: Modifier, secondVariant: Boolean, firstVariant: Boolean, loading: Boolean, showImageIcon: Boolean,
        composer: Composer, changed: Int,
    ) = DietComponents.MealImagePlaceholder(modifier, secondVariant, firstVariant, loading, showImageIcon, composer, changed)

    /**
     * Hands its eleven arguments to DietComponents.DietIconButton in the caller's order, with
     * changed and default first. contentSize arrives as a packed Long.
     */
    @JvmStatic
    @JvmName("IconLabelButton")
    fun IconLabelButton(
        changed: Int, default: Int, contentSize: Long, style: TextStyle?, composer: Composer, modifier: Modifier?,
        icon: Int?, text: String, onClick: Function0<*>, loading: Boolean, flag: Boolean,
    ) = DietComponents.DietIconButton(changed, default, contentSize, style, composer, modifier, icon, text, onClick, loading, flag)

    /**
     * Same body as IconLabelButton under a second JVM name, so the two forms behave identically.
     */
    @JvmStatic
    @JvmName("AppButton")
    fun AppButton(
        changed: Int, default: Int, contentSize: Long, style: TextStyle?, composer: Composer, modifier: Modifier?,
        icon: Int?, text: String, onClick: Function0<*>, loading: Boolean, flag: Boolean,
    ) = DietComponents.DietIconButton(changed, default, contentSize, style, composer, modifier, icon, text, onClick, loading, flag)

    /**
     * Forwards to the package-level AppButton's composer form, keeping changed and default, so the
     * mask's bits follow that function's parameter order.
     */
    @JvmStatic
    @JvmName("BaseButton")
    fun BaseButton(
        text: String, modifier: Modifier?, enabled: Boolean, icon: Int?, contentSize: Long, onClick: Function0<*>,
        composer: Composer, changed: Int, default: Int,
    ) = diet.dietai.core.ui.base.AppButton(text, modifier, enabled, icon, contentSize, onClick, composer, changed, default)

    /**
     * Passes all twenty-one arguments to textCall unchanged. color, fontSize, letterSpacing and
     * lineHeight come as packed Longs, overflow as an Int, and changed1 is a second word of
     * changed flags.
     */
    @JvmStatic
    @JvmName("AppText")
    fun AppText(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long,
        textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, fontSizeRange: FontSizeRange?,
        onFontSizeChange: Function1<TextLayoutResult, Unit>?, onTextLayout: Function1<TextLayoutResult, Unit>?,
        style: TextStyle, selectable: Boolean, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = textCall(
        text, modifier, color, fontSize, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap,
        maxLines, minLines, fontSizeRange, onFontSizeChange, onTextLayout, style, selectable, composer, changed,
        changed1, default,
    )

    /**
     * Same forwarding as AppText under another JVM name: identical arguments reach textCall.
     */
    @JvmStatic
    @JvmName("BaseText")
    fun BaseText(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long,
        textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, fontSizeRange: FontSizeRange?,
        onFontSizeChange: Function1<TextLayoutResult, Unit>?, onTextLayout: Function1<TextLayoutResult, Unit>?,
        style: TextStyle, selectable: Boolean, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = textCall(
        text, modifier, color, fontSize, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap,
        maxLines, minLines, fontSizeRange, onFontSizeChange, onTextLayout, style, selectable, composer, changed,
        changed1, default,
    )
}
