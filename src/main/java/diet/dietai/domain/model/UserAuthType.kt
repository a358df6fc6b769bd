package diet.dietai.domain.model

/**
 * How the user is signed in: not at all (NONE: CloudFunctionsClient.ensureAnonymousSignIn signs in
 * then), anonymously, or with Google. [id] is sent to the backend.
 */
enum class UserAuthType(val id: String) {
    NONE("none"),
    ANONYMOUS("anonymous"),
    GOOGLE("google");
}
