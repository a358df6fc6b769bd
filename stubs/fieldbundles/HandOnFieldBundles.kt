// Hand-on layer: play-services-auth account-transfer parcelables (served only under their shrunk names) as
// diet.dietai.feature.dietresult.main.ScreenParcelCreator names them.
@file:JvmName("HandOnFieldBundles")

package fieldbundles

typealias SetBundle = com.google.android.gms.auth.api.accounttransfer.zzo
typealias ListsBundle = com.google.android.gms.auth.api.accounttransfer.zzs
typealias FieldsBundle = com.google.android.gms.auth.api.accounttransfer.zzu
typealias StatusHolder = com.google.android.gms.auth.api.accounttransfer.zzw
