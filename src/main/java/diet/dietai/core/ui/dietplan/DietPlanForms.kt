/*
 * The plan actions' names for the models' and stores' members: the same fields and calls under
 * the names the actions use (updatedAt is the models' updateTime, weeklyPlanId the profile's
 * active plan id, createdAt its creation time).
 */
package diet.dietai.core.ui.dietplan

import diet.dietai.app.di.ScopeFactory
import diet.dietai.data.room.repository.UserDietPlanRepositoryImpl
import diet.dietai.domain.model.DietPlan
import diet.dietai.domain.model.ProfileDataModel
import diet.dietai.domain.model.UserDietPlan
import diet.dietai.domain.model.UserWeeklyPlanDataModel
import network.retry.ProfileModelRepository
import network.retry.UserAuthRepository

fun UserDietPlan(userId: String, randomId: String, dietPlan: DietPlan, isDeleted: Boolean): UserDietPlan =
    UserDietPlan(userId = userId, randomId = randomId, data = dietPlan, isDeleted = isDeleted)

fun UserDietPlan.copy(data: DietPlan = this.data, updatedAt: Long): UserDietPlan =
    copy(data = data, updateTime = updatedAt)

fun UserWeeklyPlanDataModel.copy(plans: List<UserDietPlan?> = this.plans, updatedAt: Long): UserWeeklyPlanDataModel =
    copy(plans = plans, updateTime = updatedAt)

fun ProfileDataModel.copy(userId: String, activePlan: String, updatedAt: Long): ProfileDataModel =
    copy(userId = userId, activePlan = activePlan, updateTime = updatedAt)

fun ProfileDataModel.copy(userId: String, createdAt: Long, weeklyPlanId: String): ProfileDataModel =
    copy(userId = userId, creationTime = createdAt, activePlan = weeklyPlanId)

fun ProfileModelRepository.updateProfile(profileDataModel: ProfileDataModel) = saveProfile(profileDataModel)

val UserAuthRepository.userAuthState get() = userAuth

fun ScopeFactory.getScope() = createScope()

suspend fun UserDietPlanRepositoryImpl.upsertWeeklyPlan(model: UserWeeklyPlanDataModel) = saveWeeklyPlan(model)
