// Hand-on layer: okio's Path and Buffer under the invented package paths.
@file:JvmName("HandOnOkioPath")
@file:Suppress("unused")

package paths

typealias FilePath = okio.Path
typealias PathBuffer = okio.Buffer
