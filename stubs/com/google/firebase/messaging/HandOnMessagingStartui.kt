@file:JvmName("HandOnMessagingStartui")
@file:Suppress("unused")

package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * FirebaseMessaging's topic-subscriber task under its shrunk name; the topic calls it leads to
 * are made through the client itself (topics.LazyLayoutContent), so it hands out the client.
 */
val FirebaseMessaging.i: Task<FirebaseMessaging>
    get() = Tasks.forResult(this)
