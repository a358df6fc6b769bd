/*
 * Closes closeable once the task completes, whatever its outcome. The task itself is never read,
 * and both kind branches make the same close call.
 */
package diet.dietai.feature.steps.content

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class CloseOnCompleteListener(
    val closeable: v.S_2,
    val kind: Int,
) : OnCompleteListener<Any?> {
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            0 -> closeable.close()
            else -> closeable.close()
        }
    }
}
