// Hand-on layer for androidx.compose.ui.text.font: one more FontWeight companion constant under its shrunk name.
// HandOnFontWeightSemiBold.kt reads b = W400, c = W500, d = W600 from the app's font matcher; e follows d, W700 (Bold):
// the onboarding page title (PagerPageContent) sets it on its 28 sp headline.
@file:JvmName("HandOnFontWeightBoldKt")

package androidx.compose.ui.text.font

val FontWeight.Companion.e: FontWeight get() = W700
