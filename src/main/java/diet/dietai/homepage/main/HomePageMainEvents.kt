/*
 * Sealed events for the home page main screen; UPDATE_DAY carries a day string in yyyyMMdd.
 */
package diet.dietai.homepage.main

sealed class HomePageMainEvents {

    data class UPDATE_DAY(val yyyyMMdd: String) : HomePageMainEvents()
}
