// Hand-on layer: the Health Connect provider's package as the permission request takes it.
@file:JvmName("HandOnProviderDi")
package provider

/**
 * The package of the Health Connect provider a permission request goes to (the permission
 * contract's providerPackageName); the number is the shrunk constructor's defaults mask (0: the
 * name given is used).
 */
class ProviderPackage(val packageName: String, @Suppress("UNUSED_PARAMETER") defaults: Int)
