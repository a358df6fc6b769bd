package diet.dietai.data.room

import com.google.gson.reflect.TypeToken
import diet.dietai.domain.model.IngredientServing
import diet.dietai.domain.model.MealIngredientWithNutrients

// The list types of the Converters' JSON parsers under the class names R8 kept for the merged converters holder
// (app.media.DietTypeConverters); each is the same type Converters parses with.
class `Converters$fromIngredientServingJSON$listType$1` : TypeToken<List<IngredientServing>>()
class `Converters$fromLoggedMealJSON$listType$1` : TypeToken<List<MealIngredientWithNutrients>>()
class `Converters$stringToMap$listType$1` : TypeToken<Map<String, String>>()
class `Converters$stringToMapFloat$listType$1` : TypeToken<Map<String, Float>>()
class `Converters$stringToSet$listType$1` : TypeToken<MutableSet<String>>()
