/*
 * Session handle whose one operation is a suspending end call.
 */
package platform.compat

interface SyncSession {
    suspend fun endSession()
}
