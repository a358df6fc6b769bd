package diet.dietai.data.room.repository

import diet.dietai.data.room.tables.UserProfileEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * The latest rows of two profile queries merged into one profile each time either query emits.
 */
class CombinedProfileFlow(
    private val first: Flow<Any?>,
    private val second: Flow<Any?>,
    private val merge: suspend (UserProfileEntity?, UserProfileEntity?) -> UserProfileEntity?
) : Flow<UserProfileEntity?> {
    override suspend fun collect(collector: FlowCollector<UserProfileEntity?>) {
        combine(first, second) { a, b -> merge(a as UserProfileEntity?, b as UserProfileEntity?) }.collect(collector)
    }
}
