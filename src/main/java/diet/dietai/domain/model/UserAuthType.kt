package diet.dietai.domain.model

/** How the user is signed in: anonymously (NONE) or with Google. [id] is sent to the backend. */
enum class UserAuthType(val id: String) {
    NONE("none"),
    GOOGLE("google");
}
