package diet.dietai.app;

public interface AppHost {
}
