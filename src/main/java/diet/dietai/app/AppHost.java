package diet.dietai.app;

public interface AppHost {
    /** A credential sign-in bound to the component's activity. */
    diet.dietai.auth.CredentialSignIn buildAuthComponent();
}
