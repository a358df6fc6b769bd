// Hand-on layer: library types the code imports under the invented package spherical; each is the real one.
@file:JvmName("HandOnSphericalLibraryTypes")
package spherical

typealias SphericalGLSurfaceView = androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
