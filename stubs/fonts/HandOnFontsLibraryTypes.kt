// Hand-on layer: library types the code imports under the invented package fonts; each is the real one.
@file:JvmName("HandOnFontsLibraryTypes")
package fonts

typealias FontCallback = androidx.core.content.res.ResourcesCompat.FontCallback
