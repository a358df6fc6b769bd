// Hand-on layer (session 9, helper C): okio's Path and Buffer under the invented package paths.
@file:JvmName("HandOnOkioPath")
@file:Suppress("unused")

package paths

typealias FilePath = okio.Path
typealias PathBuffer = okio.Buffer
