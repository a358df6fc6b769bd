// Hand-on layer for androidx.compose.ui.text.font: the font resolver's typeface request and result under their shrunk names (ui-text 1.9.4, internal, reached with the suppression).
@file:JvmName("HandOnTypeface")
@file:Suppress("ClassName", "unused", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE",
    "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package androidx.compose.ui.text.font

/** TypefaceRequest (fields in declaration order: a fontFamily, b fontWeight, c fontStyle, d fontSynthesis). */
typealias H_2 = TypefaceRequest

val TypefaceRequest.a: FontFamily? get() = fontFamily
val TypefaceRequest.b: FontWeight get() = fontWeight
/** fontStyle's value. */
val TypefaceRequest.c: Int get() = fontStyle.value
/** fontSynthesis's value. */
val TypefaceRequest.d: Int get() = fontSynthesis.value

/** TypefaceResult. */
typealias K_2 = TypefaceResult

/** cacheable. */
fun TypefaceResult.b(): Boolean = cacheable

// FontFamilyResolverImpl.resolve's cached block (R8 inlined the font-list and platform adapters into it) under the
// shrunk names; the resolver's adapters and the async cache's stores are private.

/** FontFamilyResolverImpl (fields a platformFontLoader, b platformResolveInterceptor, c typefaceRequestCache,
 *  d fontListFontFamilyTypefaceAdapter, e platformFamilyTypefaceAdapter, f createDefaultTypeface). */
typealias r_2 = FontFamilyResolverImpl
/** FontListFontFamily. */
typealias t = FontListFontFamily
/** DefaultFontFamily. */
typealias m_2 = DefaultFontFamily
/** GenericFontFamily. */
typealias C_2 = GenericFontFamily
/** TypefaceResult.Immutable(value, cacheable). */
typealias J_2 = TypefaceResult.Immutable
/** TypefaceResult.Async(current). */
typealias I_2 = TypefaceResult.Async
/** AsyncFontListLoader(fontList, initialType, typefaceRequest, asyncTypefaceCache, onCompletion, platformFontLoader). */
typealias h_2 = AsyncFontListLoader
/** PlatformTypefaces (createDefault, createNamed). */
typealias F_2 = PlatformTypefaces
/** AsyncTypefaceCache.AsyncTypefaceResult. */
typealias i_2 = AsyncTypefaceCache.AsyncTypefaceResult
/** AsyncTypefaceCache.Key. */
typealias j_2 = AsyncTypefaceCache.Key

/** PlatformTypefaces.createNamed(name, weight, style). */
fun PlatformTypefaces.e(name: GenericFontFamily, weight: FontWeight, style: Int): android.graphics.Typeface =
    createNamed(name, weight, FontStyle(style))

/** PlatformTypefaces.createDefault(weight, style). */
fun PlatformTypefaces.f(weight: FontWeight, style: Int): android.graphics.Typeface = createDefault(weight, FontStyle(style))

/** The font-list adapter's launched block (`FontListFontFamilyTypefaceAdapter$resolve$1`): it runs the loader's load(). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun u_2(loader: AsyncFontListLoader, completion: kotlin.coroutines.Continuation<*>?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { loader.load() }

/** FontFamilyResolverImpl.platformFontLoader. */
val FontFamilyResolverImpl.a: PlatformFontLoader get() = platformFontLoader

/** FontListFontFamily.fonts (its one field). */
val FontListFontFamily.c: List<Font> get() = fonts
