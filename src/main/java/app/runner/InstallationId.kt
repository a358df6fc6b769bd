/*
 * Holds a nullable fid and authToken; toString prints both under a FirebaseInstallationId label.
 */
package app.runner

data class InstallationId(
    val fid: String?,
    val authToken: String?,
) {
    override fun toString(): String = "FirebaseInstallationId(fid=$fid, authToken=$authToken)"
}
