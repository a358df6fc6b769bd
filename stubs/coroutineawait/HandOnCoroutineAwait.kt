// Hand-on layer: CameraX's DynamicRange under the invented name platform.compat.CompatUtils imports it by
// (coroutineawait.ProfileModelRepository: the dynamic range of a camera's recommended ten-bit profile).
@file:JvmName("HandOnCoroutineAwait")

package coroutineawait

typealias ProfileModelRepository = androidx.camera.core.DynamicRange
