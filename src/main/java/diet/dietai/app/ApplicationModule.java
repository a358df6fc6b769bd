package diet.dietai.app;

public final class ApplicationModule implements retained.RetainedEntryPoint, generated.GeneratedComponent {
}
