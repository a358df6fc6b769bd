/*
 * Exposes the user's profile, read-only, to one other app as a one-row cursor holding JSON.
 * onCreate must run first, because it stores the Hilt entry point that query later casts to
 * AppComponentImpl to reach jsonProvider. getProfileData casts that provider's value to
 * UserProfileRepositoryImpl and copies the current profileState. query checks the caller's package
 * before it matches the URI; insert, delete and update always throw, and getType returns null.
 */
package diet.dietai.app.dfprovider

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Binder
import androidx.annotation.Keep
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import app.provider.DietProviderMatcher
import diet.dietai.app.AppComponentImpl
import diet.dietai.core.common.utils.AppUtils
import diet.dietai.data.user.profile.UserProfileRepositoryImpl
import diet.dietai.domain.model.DFContentProviderProfileData
import diet.dietai.domain.model.ProfileDataModel
import network.retry.ProfileModelRepository

@Keep
class DFContentProvider : ContentProvider() {

    /**
     * Set in onCreate; a query before a successful onCreate fails because this lateinit property
     * is still uninitialized.
     */
    private lateinit var contentProviderEntryPoint: ContentProviderEntryPoint

    /**
     * Declares no members and serves only as the key that EntryPointAccessors resolves against the
     * singleton component.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface ContentProviderEntryPoint

    override fun onCreate(): Boolean {
        // Returning false when there is no context leaves the entry point unset.
        val applicationContext =
            context?.applicationContext ?: return false

        contentProviderEntryPoint =
            EntryPointAccessors.fromApplication(applicationContext,
                ContentProviderEntryPoint::class.java)

        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?,
    ): Cursor {
        // The package check runs before the URI is matched, so an unauthorized caller gets
        // SecurityException even for an unknown URI.
        if (!isCallerAppB()) {
            throw SecurityException("Unauthorized access")
        }

        // Only match code 1 is served; any other code, including UriMatcher's no-match value of
        // -1, throws IllegalArgumentException.
        return when (DietProviderMatcher.uriMatcher.match(uri)) {
            1 -> {
                val service =
                    (contentProviderEntryPoint as AppComponentImpl)
                        .jsonProvider
                        .get()

                val data = getProfileData(service)

                // The cursor has one column and one row: the whole profile, serialized by
                // AppUtils.toJson2.
                MatrixCursor(arrayOf("json_data")).apply {
                    addRow(arrayOf(AppUtils.toJson2(data)))
                }
            }

            else -> throw IllegalArgumentException("Unknown URI $uri")
        }
    }

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        throw UnsupportedOperationException("Not supported")
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        throw UnsupportedOperationException("Not supported")
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?,
    ): Int {
        throw UnsupportedOperationException("Not supported")
    }

    private fun isCallerAppB(): Boolean {
        return isCallerPackage("homeworkout.fitness.app")
    }

    /**
     * Binder.getCallingUid gives the caller's UID while an IPC call is being handled. Several
     * packages can share a UID, so the check passes if any of them is packageName. A missing
     * context or no packages for the UID gives false.
     */
    private fun isCallerPackage(packageName: String): Boolean {
        val uid = Binder.getCallingUid()
        val pm = context?.packageManager ?: return false

        val packages = pm.getPackagesForUid(uid) ?: return false

        return packages.contains(packageName)
    }

    private fun getProfileData(
        profileModelRepository: ProfileModelRepository,
    ) : DFContentProviderProfileData {
        val repositry = (profileModelRepository as UserProfileRepositoryImpl)
        // Reads the flow's current value once, so the cursor shows the profile as it is at query
        // time and not any later change.
        val profileStateData = repositry.profileState.value as ProfileDataModel

        // Gender and metric system become their value and id, height and weight become Double, and
        // stepsCompleted becomes isComplete.
        return DFContentProviderProfileData(
            gender = profileStateData.gender.value,
            age = profileStateData.age,
            name = profileStateData.name,
            metric = profileStateData.metricSystem.id,
            heightCm = profileStateData.heightCm.toDouble(),
            weightKg = profileStateData.weightKg.toDouble(),
            isComplete = profileStateData.stepsCompleted
        )
    }

}
