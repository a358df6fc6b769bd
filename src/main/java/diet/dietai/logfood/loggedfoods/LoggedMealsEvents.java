package diet.dietai.logfood.loggedfoods;

public interface LoggedMealsEvents extends m4.b_2 {
}
