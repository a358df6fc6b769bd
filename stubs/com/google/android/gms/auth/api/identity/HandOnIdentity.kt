// Hand-on layer: play-services-auth identity types under the shrunk names app.navigation.MultiParcelCreator uses
// (matched by their parcel fields and constructors).
@file:JvmName("HandOnIdentity")

package com.google.android.gms.auth.api.identity

typealias b_2 = AuthorizationResult
typealias h_2 = BeginSignInRequest
typealias i_2 = BeginSignInResult
typealias j_2 = Claim
typealias l_2 = GetPhoneNumberHintIntentRequest
