// Hand-on layer: render.ComposeRenderer.compare is the standard library's compareValues on floats (the selectables' sort comparator).
@file:JvmName("HandOnRender")

package render

object ComposeRenderer {
    @JvmStatic fun compare(a: Float, b: Float): Int = compareValues(a, b)
}
