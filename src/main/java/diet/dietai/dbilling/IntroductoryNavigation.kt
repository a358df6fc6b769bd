package diet.dietai.dbilling

import app.navigation.NavigationScreenModel
import diet.dietai.domain.model.IntroductoryScreenParams
import network.retry.NavigationService

/** Opens the introductory offer; the app's navigation service is the root NavigationScreenModel. */
fun NavigationService.showIntroductory(params: IntroductoryScreenParams) =
    (this as NavigationScreenModel).showIntroductory(params)
