@file:JvmName("HandOnInstanceidCases")

package instanceid

import com.google.android.gms.tasks.Task
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal

/** Hand-on layer: the instance-id interop the messaging client may hold (firebase-iid-interop). */
typealias InstanceIdClient = FirebaseInstanceIdInternal

/** getTokenTask */
fun FirebaseInstanceIdInternal.tokenTask(): Task<String> = tokenTask
