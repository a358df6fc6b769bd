// Hand-on layer: library types the code imports under the invented package product; each is the real one.
@file:JvmName("HandOnProductLibraryTypes")
package product

typealias ProductDetails = com.android.billingclient.api.ProductDetails
