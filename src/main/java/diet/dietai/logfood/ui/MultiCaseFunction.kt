package diet.dietai.logfood.ui

import cafe.adriel.voyager.core.registry.ScreenRegistry
import diet.dietai.domain.model.FoodSearchResult
import diet.dietai.settings.SettingsScreen
import kotlinx.coroutines.x_2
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
                // Variants 0 and 1 reproduce the selected and suggestion key formats of
                // SearchResultsContent.
                return (o as FoodSearchResult).id + "~~"
            }
            1->{return (o as FoodSearchResult).id}
            2->{return SettingsScreen.ignoreIndex(o as Int)}
            3->{
                (o as ScreenRegistry).register<SettingsScreen2> { SettingsScreen() }
                return Unit
            }
            4->{
                o as SettingsScreen2
                return SettingsScreen()
            }
            5->{
                // Variant 5 always throws: NullPointerException for null, otherwise
                // ClassCastException.
                if (o == null) throw NullPointerException()
                throw ClassCastException()
            }
            // as? yields null when the value is not an x_2.
            6->{return (o as k9.e_2) as? x_2}
            7->{return 200L}
            8->{
                o as s8.e_2
                return com.patrykandpatrick.vico.core.cartesian.layer.c_2()
            }
            9->{return n0.c_2(o as Map<*, *>)}
            10->{return o}
            else->{return String.format("%08x", o as Int)}
        }
    }
}
