@file:JvmName("HandOnMessagingCases")

package com.google.firebase.messaging

import com.google.firebase.iid.internal.FirebaseInstanceIdInternal
import java.util.concurrent.Executor

/*
 * Hand-on layer: FirebaseMessaging.getToken() as the shrinker inlined it into dispatch.AppContainer
 * case 26 (b = the legacy instance-id interop, g_2 = the executor the token fetch runs on).
 */

/**
 * The legacy instance id the client was built with: only the old firebase-iid library registers
 * one and it is not part of this app, so there is none.
 */
val FirebaseMessaging.b: FirebaseInstanceIdInternal?
    get() = null

/** The executor the token fetch is started on: the fetch (runnables.IndexedRunnable 24) is itself asynchronous. */
val FirebaseMessaging.g_2: Executor
    get() = Executor { it.run() }
