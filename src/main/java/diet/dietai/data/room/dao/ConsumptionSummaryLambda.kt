/*
 * Turns a user's profile rows and consumption rows into one UserConsumptionData per day for a
 * single nutrient, pairing that day's intake with the requirement from the profile in force on the
 * day. invoke copies this lambda with the two lists filled in and runs invokeSuspend at once;
 * nothing there suspends, so the finished list is the call's result.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package diet.dietai.data.room.dao

import diet.dietai.core.common.enums.NutrientEnum
import diet.dietai.data.room.models.UserConsumptionListCore
import diet.dietai.data.room.tables.UserProfileEntity
import diet.dietai.domain.model.ProfileDataModel
import diet.dietai.domain.model.UserConsumptionData
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

@Suppress("UNCHECKED_CAST")
class ConsumptionSummaryLambda(
        private val defProfile: ProfileDataModel,
        private val nutrient: NutrientEnum,
        private val user: String,
        continuation: Continuation<Any?>?
    ) : SuspendLambda(3, continuation),
        Function3<Any?, Any?, Any?, Any?> {
    private var label: Int = 0
    private var profileList: List<UserProfileEntity>? = null
    private var consumptionList: List<UserConsumptionListCore>? = null

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        return invoke(p1 as List<UserProfileEntity>, p2 as List<UserConsumptionListCore>, p3 as Continuation<Any?>)
    }

    fun invoke(
        profileList: List<UserProfileEntity>,
        consumptionList: List<UserConsumptionListCore>,
        continuation: Continuation<Any?>,
    ): Any? {
        // A fresh instance per call keeps the lists of one invocation from leaking into another
        // call on this object.
        val lambda = ConsumptionSummaryLambda(defProfile, nutrient, user, continuation)
        lambda.profileList = profileList
        lambda.consumptionList = consumptionList
        return lambda.invokeSuspend(
            Result.success<Any>(Unit)
        )
    }

    override fun invokeSuspend(p1: Result<Any?>): Any? {
        // Both lists are set only by invoke, so these !! checks fail on an instance that was not
        // built there.
        val pList = profileList!!
        val cList = consumptionList!!
        p1.getOrThrow()
        val listToReturn = mutableListOf<UserConsumptionData>()
        val consumptionByDate = cList.groupBy { it.yyyymmdd_ }
        val sorted = pList.sortedWith { a, b -> a.yyyymmdd.compareTo(b.yyyymmdd) }
        val profileByDate = pList.groupBy { it.yyyymmdd }
        // A day with a profile but no consumption still yields an entry, with zero intake.
        for(date in (consumptionByDate.keys union profileByDate.keys)) {
            // The profile is the first one dated that exact day, else the latest earlier one in
            // the ascending sort (string order matches date order for fixed-width yyyymmdd), else
            // defProfile when the list is empty or every profile is later.
            val consumptionsForOneDay = consumptionByDate[date] ?: listOf()
            (profileByDate[date]?.get(0)?.toDataModel() ?: sorted.findLast { it.yyyymmdd <= date }?.toDataModel() ?: defProfile).run {
                // Intake is the sum, over every portion of the day, of each ingredient's value for
                // this nutrient at that portion's amount.
                val nutrientInv = consumptionsForOneDay.sumOf { portionData ->
                    portionData.ingredients.sumOf { it.getValueForAmount(nutrient, portionData.portion) }
                }
                listToReturn.add(UserConsumptionData(user, date, nutrient, nutrientInv, this.requiredValue(nutrient)))
            }
        }
        return listToReturn
    }
}
