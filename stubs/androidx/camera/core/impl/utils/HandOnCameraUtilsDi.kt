// Hand-on layer: the permission-request launcher of o_2 for a provider package given as
// provider.ProviderPackage.
@file:JvmName("HandOnCameraUtilsDi")
package androidx.camera.core.impl.utils

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.Composable
import provider.ProviderPackage

/** The Health Connect permission launcher for the provider's package (o_2.J by name). */
@Composable
fun o_2.J(provider: ProviderPackage, onResult: (Set<String>) -> Unit): ManagedActivityResultLauncher<Any?, Any?> =
    J(provider.packageName, onResult)
