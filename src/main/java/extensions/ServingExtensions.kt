package extensions

import diet.dietai.core.common.enums.MetricSystem
import diet.dietai.core.common.enums.NutrientUnit
import diet.dietai.domain.model.IngredientServing

/**
 * The servings shown in [metricSystem]: counted ones (cup, piece, …) always, measured ones only in
 * that system's units (grams and millilitres, or ounces and fluid ounces). Null stays null.
 */
fun List<IngredientServing>?.forMetricSystem(metricSystem: MetricSystem): List<IngredientServing>? =
    this?.filter { serving ->
        !serving.unit.isUnitOfMeasurement || when (metricSystem) {
            MetricSystem.KGCM -> serving.unit == NutrientUnit.GRAM || serving.unit == NutrientUnit.ML
            MetricSystem.LBFT -> serving.unit == NutrientUnit.OZ || serving.unit == NutrientUnit.FLOZ
        }
    }
