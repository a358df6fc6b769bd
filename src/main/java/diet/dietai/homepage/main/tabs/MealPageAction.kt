package diet.dietai.homepage.main.tabs

import diet.dietai.domain.model.UserLoggedMeal

/**
 * A meal card's remembered action on one pager page: [code] names the action (0 favourite,
 * 1 duplicate, 2 move, 3 click, 4 edit, 5 delete, 6 share) and invoking it hands the page index to
 * [callback]. [meals] is the list the page was drawn from.
 */
class MealPageAction(
    private val callback: (Int) -> Unit,
    private val meals: List<UserLoggedMeal>,
    private val pageIndex: Int,
    private val code: Int,
) : () -> Unit {
    override fun invoke() = callback(pageIndex)
}
