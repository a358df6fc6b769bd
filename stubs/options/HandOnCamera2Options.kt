// Hand-on layer: camera2's Camera2ImplConfig.Builder under the invented package options.
@file:JvmName("HandOnCamera2Options")
@file:Suppress("unused")

package options

/** The builder ZoomControl's zoom implementations add their request options to. */
typealias RequestOptionsBuilder = androidx.camera.camera2.impl.Camera2ImplConfig.Builder
