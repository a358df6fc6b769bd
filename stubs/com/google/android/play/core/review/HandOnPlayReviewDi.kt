// Hand-on layer: Play's ReviewManager under its shrunk member names.
@file:JvmName("HandOnPlayReviewDi")
package com.google.android.play.core.review

import android.app.Activity
import com.google.android.gms.tasks.Task

/** requestReviewFlow, as a task the app's listeners (OnCompleteListener<Any>) take. */
@Suppress("UNCHECKED_CAST")
fun ReviewManager.v(): Task<Any> = requestReviewFlow() as Task<Any>

/** launchReviewFlow */
fun ReviewManager.q(activity: Activity, reviewInfo: ReviewInfo): Task<Void> = launchReviewFlow(activity, reviewInfo)
