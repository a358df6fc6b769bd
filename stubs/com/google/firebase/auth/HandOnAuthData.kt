@file:JvmName("HandOnAuthData")

package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * FirebaseUser.getIdToken. The stand-in issues no ID tokens (its callables take the user id
 * directly), so a refresh completes at once, with the user's id.
 */
@Suppress("UNUSED_PARAMETER")
fun FirebaseUser.getIdToken(forceRefresh: Boolean): Task<String> = Tasks.forResult(uid)
