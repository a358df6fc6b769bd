// Hand-on names for runtime-saveable's shrunk classes: n0.i_2 is a Saver, n0.e_2 the SaveableStateRegistry (n0.a_2, rememberSaveable's holder, is file-private in the library).
@file:JvmName("HandOnSaveable")

package n0

import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver

typealias i_2 = Saver<Any?, Any>
typealias e_2 = SaveableStateRegistry
