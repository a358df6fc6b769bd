/*
 * A single function object whose variant picks one of several unrelated jobs. These include
 * building a list key from a food result's id, registering or creating the settings screen,
 * returning fixed values, and formatting an Int as hex. The argument is cast to whatever the
 * chosen case needs, so a wrong type throws ClassCastException.
 */
package diet.dietai.logfood.ui

import cafe.adriel.voyager.core.registry.ScreenRegistry
import diet.dietai.domain.model.FoodSearchResult
import diet.dietai.settings.SettingsScreen
import app.navigation.SettingsScreen as SettingsScreen2

/**
 * Function whose behaviour is chosen by [variant].
 */
class MultiCaseFunction(val variant: Int) : (Any?) -> Any? {
    override operator fun invoke(o: Any?): Any?
    {
        when(variant)
        {
            0->{
                // Builds the same "~~"-suffixed key that SearchResultsContent uses for selected
                // rows.
                return "${(o as FoodSearchResult).id}~~"
            }
            1->{return (o as FoodSearchResult).id}
            2 -> throw UnsupportedOperationException("case 2: no project code builds it")
            // Registers a factory for SettingsScreen2 that ignores the provider and builds a
            // SettingsScreen, then returns Unit.
            3->{
                (o as ScreenRegistry).register<SettingsScreen2> { SettingsScreen() }
                return Unit
            }
            4->{
                // The cast only checks the argument's type, and a new SettingsScreen is returned
                // regardless.
                o as SettingsScreen2
                return SettingsScreen()
            }
            5->{
                if (o == null) throw NullPointerException()
                throw ClassCastException()
            }
            6 -> throw UnsupportedOperationException("library case 6: the library runs its own copy")
            7->{return 200L}
            8 -> throw UnsupportedOperationException("library case 8: the library runs its own copy")
            9 -> throw UnsupportedOperationException("library case 9: the library runs its own copy")
            // Identity: hands back the argument unchanged.
            10->{return o}
            else->{return String.format("%08x", o as Int)}
        }
    }
}
