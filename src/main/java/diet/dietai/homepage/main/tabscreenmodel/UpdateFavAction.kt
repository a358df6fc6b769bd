/*
 * Calls toggleFavorite on the tracker's logged-meal repository with the UPDATE_FAV event's id; any
 * other event fails the cast.
 */
package diet.dietai.homepage.main.tabscreenmodel

class UpdateFavAction(private val screenModel: TrackerTabScreenModel, private val event: TrackerTabEvents?) {
  suspend operator fun invoke() {
    screenModel.loggedMealRepository.toggleFavorite((event as TrackerTabEvents.UPDATE_FAV).randomId)
  }


}
