/*
 * Holds the arguments of LogScreenComposables.FoodResultsSection and repeats that call when
 * invoked as Function2 with a Composer. The arguments are a label, the metric system, an enabled
 * flag, five item lists and the click and navigation callbacks. Every field is set once in the
 * constructor and read in order by invoke.
 */
package diet.dietai.logfood.logscreen;

import diet.dietai.core.common.enums.MetricSystem;

import java.util.List;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LogFoodSectionLambda implements Function2 {
   public final String label;
   public final MetricSystem metricSystem;
   public final boolean enabled;
   public final List breakfastItems;
   public final List lunchItems;
   public final List dinnerItems;
   public final List snackItems;
   public final List recentItems;
   public final Function1 onItemClick;
   public final Function2 nestedContent;
   public final Function1 onAddClick;
   public final Function1 onRemoveClick;
   public final Function0 onBackPress;
   public final Function0 onOpen;

   public LogFoodSectionLambda(String label, MetricSystem metricSystem, boolean enabled, List breakfastItems, List lunchItems, List dinnerItems, List snackItems, List recentItems, Function1 onItemClick, Function2 nestedContent, Function1 onAddClick, Function1 onRemoveClick, Function0 onBackPress, Function0 onOpen, int changedFlags) {
      this.label = label;
      this.metricSystem = metricSystem;
      this.enabled = enabled;
      this.breakfastItems = breakfastItems;
      this.lunchItems = lunchItems;
      this.dinnerItems = dinnerItems;
      this.snackItems = snackItems;
      this.recentItems = recentItems;
      this.onItemClick = onItemClick;
      this.nestedContent = nestedContent;
      this.onAddClick = onAddClick;
      this.onRemoveClick = onRemoveClick;
      this.onBackPress = onBackPress;
      this.onOpen = onOpen;
   }

   /**
    * flagsArg is ignored and the Composer argument is cast, so a first argument that is not a
    * Composer throws ClassCastException. FoodResultsSection always receives b_2.C(1) as its flags,
    * whatever the caller passed.
    */
   public Object invoke(Object composerArg, Object flagsArg) {
      Composer composer = (Composer)composerArg;
      int flags = androidx.compose.runtime.b_2.C(1);
      // Values are passed by position in field order, then the Composer and the flags. Any change
      // to FoodResultsSection's parameter order has to be matched here.
      LogScreenComposables.FoodResultsSection(this.label, this.metricSystem, this.enabled, this.breakfastItems, this.lunchItems, this.dinnerItems, this.snackItems, this.recentItems, this.onItemClick, this.nestedContent, this.onAddClick, this.onRemoveClick, this.onBackPress, this.onOpen, composer, flags);
      return Unit.INSTANCE;
   }
}
