// Hand-on layer: ButtonColors' fields under the shrunk build's names, colours packed.
@file:JvmName("HandOnMaterial3ButtonColorsCoreui")

package androidx.compose.material3

/** containerColor */
val ButtonColors.a: Long get() = containerColor.value.toLong()

/** contentColor */
val ButtonColors.b: Long get() = contentColor.value.toLong()

/** disabledContainerColor */
val ButtonColors.c: Long get() = disabledContainerColor.value.toLong()

/** disabledContentColor */
val ButtonColors.d: Long get() = disabledContentColor.value.toLong()
