package diet.dietai.jobs

import cafe.adriel.voyager.core.model.ScreenModelStore

/**
 * Voyager keeps screen models in a process-wide store, keyed by the navigator's and the screen's keys, which are
 * the same in every test (a screen's key is its class name). An earlier test's activity is never destroyed, so
 * its models (holding that test's component: repositories, billing, navigation) stay there and a later test's
 * screens would get them. Each test starts as a new process does: with none.
 */
fun freshScreenModels() {
    ScreenModelStore.screenModels.clear()
    ScreenModelStore.dependencies.clear()
}
