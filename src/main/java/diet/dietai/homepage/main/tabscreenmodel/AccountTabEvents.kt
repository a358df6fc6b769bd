/*
 * Closed set of account tab events; each is a stateless singleton, so instances compare equal.
 */
package diet.dietai.homepage.main.tabscreenmodel

sealed class AccountTabEvents {
    data object WEIGH_UPDATE : AccountTabEvents()

    data object NAME_UPDATE : AccountTabEvents()

    data object GOAL_UPDATE : AccountTabEvents()

    data object OPEN_HC_INTEGRATE : AccountTabEvents()
}
