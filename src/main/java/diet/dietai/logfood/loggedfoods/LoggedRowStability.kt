package diet.dietai.logfood.loggedfoods

import diet.dietai.domain.model.UserLoggedExerciseWithInfoModel
import diet.dietai.domain.model.UserLoggedMeal

/*
 * The Compose stability words the list's decompiled content passes with its row models (the
 * compiler plugin's $stable fields, which Kotlin source cannot read): 0, the rows compare the
 * models themselves.
 */
val UserLoggedMeal.Companion.`$stable`: Int
    get() = 0

val UserLoggedExerciseWithInfoModel.Companion.`$stable`: Int
    get() = 0
