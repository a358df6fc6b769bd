/*
 * Calls sendNewLoggedFood on the tracker's navigation service, after CopyMealAction's IO step.
 */
package diet.dietai.homepage.main.tabscreenmodel

class RefreshMealsAction(private val screenModel: TrackerTabScreenModel) {
  suspend operator fun invoke() {
    screenModel.navigationService.sendNewLoggedFood()
  }

}
