/*
 * Deletes every stored chat message for the user id captured at construction.
 */
package diet.dietai.data.room.repository

internal class ClearUserDataLambda(
    private val repository: GPTMessageRepositoryImp,
    private val userId: String
) {
    suspend operator fun invoke() {
        repository.gptMessageDao.clearUserData(userId)
    }
}
