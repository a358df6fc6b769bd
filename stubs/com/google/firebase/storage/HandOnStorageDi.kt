// Hand-on layer: the Firebase Storage stand-in (StandInStorage.kt) under its shrunk name.
@file:JvmName("HandOnStorageDi")
package com.google.firebase.storage

import android.net.Uri
import com.google.firebase.FirebaseApp

typealias e_2 = FirebaseStorage

/** The app's storage for the bucket gs://<name> (or the default one when null). */
fun FirebaseStorage.Companion.a(app: FirebaseApp, bucketUri: Uri?): FirebaseStorage =
    FirebaseStorage.getInstance(app, bucketUri?.toString())
