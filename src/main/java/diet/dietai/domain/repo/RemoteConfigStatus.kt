package diet.dietai.domain.repo

/** Where the remote config fetch stands: nothing yet, fetched values to apply, applied. */
enum class RemoteConfigStatus {
    NONE,
    REMOTE_WILL_BE_ACCEPTED,
    ACTIVATED;
}
