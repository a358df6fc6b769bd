package diet.dietai.logfood.nutrientdetail

/** The activity component registers the nutrient detail factory under this key. */
typealias NutrientDetailContract = NutrientDetailScreenModel.Factory
