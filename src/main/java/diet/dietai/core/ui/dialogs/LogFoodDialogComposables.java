package diet.dietai.core.ui.dialogs;

public abstract class LogFoodDialogComposables {
    public static final m0.b_2 contentLambda;
    static {
        H8.a_2 content = new H8.a_2(5);
        // Built once at class load and shared by every use.
        m0.b_2 lambda = new m0.b_2(805236651, content, false);
        contentLambda = lambda;
    }
}
