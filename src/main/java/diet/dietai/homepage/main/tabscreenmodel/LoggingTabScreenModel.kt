/*
 * Holds the logging tab's repositories and scope and turns logging events into coroutines.
 * LOG_WATER is the only event handled: it is launched in the model's coroutine scope and run by
 * LogWaterAction. That action reads profileModelRepository, scope and loggedMealRepository from
 * this model.
 */
package diet.dietai.homepage.main.tabscreenmodel

import androidx.camera.core.impl.utils.o_2
import androidx.compose.ui.node.y_2
import app.state.ScreenModel
import input.BaseInputProvider
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import network.retry.LoggedMealRepository
import network.retry.ProfileModelRepository
import java.util.LinkedHashMap

/**
 * scope, profileModelRepository and loggedMealRepository stay public because LogWaterAction reads
 * them.
 */
class LoggingTabScreenModel(val profileModelRepository: ProfileModelRepository,

                            private val baseInputProvider: BaseInputProvider,
                            val scope: y_2,
                            val loggedMealRepository: LoggedMealRepository,

    ):
    ScreenModel() {

    private val _state = MutableStateFlow(LinkedHashMap<String, Any>())
    private val _uiEvent = MutableSharedFlow<LoggingUiEvents>()

    /** The key the logging tab's navigation effects run under. */
    val screenKey: String = "LoggingTab"

    /** LOG_WATER saves a water entry in the model's scope (LogWaterAction). */
    fun onEvent(event: LoggingTabEvents) {
        when (event) {
            is LoggingTabEvents.LOG_WATER -> o_2.z(this).launch { LogWaterAction(this@LoggingTabScreenModel, event).invoke() }
        }
    }






}
