package app.nutrients

import diet.dietai.domain.model.AllNutrientsCore

/** Nutrients all zero, to copy with the few a record has. */
fun AllNutrientsCore.Companion.emptyNutrients(): AllNutrientsCore = AllNutrientsCore(
    0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0,
    0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0,
)
