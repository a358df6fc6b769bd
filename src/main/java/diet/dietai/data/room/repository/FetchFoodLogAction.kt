/*
 * Reads one user's meal logs for one day string from the DAO, passing along the repository's image
 * handler service.
 */
package diet.dietai.data.room.repository

class FetchFoodLogAction(
    private val repo: UserLoggedMealRepositoryImp,
    private val user: String,
    private val yyyyMMdd: String,
) {
    suspend operator fun invoke() =
        repo.loggedMealDao
            .getLogsForDay(
                userId = user,
                day = yyyyMMdd,
                imageHandlerService = repo.imageHandlerService,
            )
}
