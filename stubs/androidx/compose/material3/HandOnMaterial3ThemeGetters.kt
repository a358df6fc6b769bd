// Hand-on layer (log food part): theme getters the logged meal screen's decompiled code calls as
// methods (the shrunk ColorScheme/Shapes getters), each the packed colour or the shape.
@file:JvmName("HandOnMaterial3ThemeGetters")
@file:Suppress("unused")

package androidx.compose.material3


/** The screen background (the logged meal page's fill). */
fun ColorScheme.a(): Long = background.value.toLong()

/** The secondary text colour (the logged meal's hints). */
fun ColorScheme.c(): Long = onSurfaceVariant.value.toLong()

/** The large shape (the logged meal's bottom panel, read as largeShape), as the shrunk shape type X.f. */
fun Shapes.b(): X.f = X.f(large)
