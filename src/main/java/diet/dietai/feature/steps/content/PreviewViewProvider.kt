/*
 * Returns the same PreviewView for any argument and any caseIndex, so every call yields one shared
 * view instance.
 */
package diet.dietai.feature.steps.content

import androidx.camera.view.PreviewView

class PreviewViewProvider(
    private val previewView: PreviewView,
    private val caseIndex: Int,
) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any {
        return previewView
    }
}
