/*
 * Maps caseIndex to a CameraUnbindEffect over the same camera provider, passing 0 when caseIndex
 * is 0 and 1 for any other value; the incoming argument is ignored.
 */
package diet.dietai.feature.steps.content

import androidx.camera.lifecycle.ProcessCameraProvider

class CameraDisposableEffect(
    private val cameraProvider: ProcessCameraProvider,
    private val caseIndex: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (caseIndex) {
            0 -> {
                return CameraUnbindEffect(cameraProvider, 0)
            }

            else -> {
                return CameraUnbindEffect(cameraProvider, 1)
            }
        }
    }
}
