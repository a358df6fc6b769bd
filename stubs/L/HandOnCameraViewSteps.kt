// Hand-on layer (steps part): L.i_2 is camera-view's PreviewView, which the log step's camera
// section builds and hosts.
@file:JvmName("HandOnCameraViewSteps")

package L

typealias i_2 = androidx.camera.view.PreviewView
