/*
 * Handles a Boolean toggle from a dialog by writing two shared Compose states, with the behaviour
 * fixed by actionKind at construction. Kinds 0 and 1 also persist the value through
 * SyncTracker.repo before updating state, while kind 2 only updates state.
 */
package diet.dietai.core.ui.dialogs

import androidx.compose.runtime.MutableState
import app.prefs.SyncTracker

class DialogStateCallback(
    val primaryState: MutableState<Boolean>,
    val secondaryState: MutableState<Boolean>,
    val actionKind: Int
) : (Any?) -> Any? {
    /**
     * 根据操作类型处理：保存布尔偏好并同步状态、只同步本地状态，
     * 或把两个状态和参数交给对应页面的处理函数。
     */
    override fun invoke(enabled: Any?): Any? {
        return when (actionKind) {
            0, 1 -> {
                // The argument must be a Boolean: null or any other type fails this cast before
                // any preference or state is written.
                val enabled = enabled as Boolean
                SyncTracker.repo.putBoolean2("__setUnitDialPadPreference", enabled)
                primaryState.value = enabled
                // Turning on sets both states, but turning off clears only primaryState and leaves
                // secondaryState as it was.
                if (enabled) {
                    secondaryState.value = true
                }
                Unit
            }

            2 -> {
                val enabled = enabled as Boolean
                if (enabled) {
                    primaryState.value = true
                    secondaryState.value = true
                } else {
                    primaryState.value = false
                }
                Unit
            }

            3 -> throw UnsupportedOperationException("kind 3: no project code builds it")
            4 -> throw UnsupportedOperationException("kind 4: no project code builds it")
            else -> throw UnsupportedOperationException("kind $actionKind: no project code builds it")
        }
    }
}
