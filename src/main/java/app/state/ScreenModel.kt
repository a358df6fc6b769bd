package app.state

import androidx.lifecycle.viewModelScope as lifecycleViewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * Base of the app's screen models: a Voyager screen model (so screens fetch it with
 * getScreenModel) that is also an androidx ViewModel (so its work runs in viewModelScope). The
 * scope ends when Voyager disposes the model.
 */
abstract class ScreenModel : androidx.lifecycle.ViewModel(), cafe.adriel.voyager.core.model.ScreenModel {
    override fun onDispose() {
        onClose()
        viewModelScope.cancel()
    }

    /** Called when the screen leaves the foreground; models that time their screens close the timing here. */
    open fun onStopTracking() {}

    /** Runs when the screen leaves, before the scope ends (the paywall and offer models log their close here). */
    open fun onClose() {}
}

/** The model's coroutine scope (androidx viewModelScope). */
val androidx.lifecycle.ViewModel.viewModelScope: CoroutineScope
    get() = lifecycleViewModelScope
