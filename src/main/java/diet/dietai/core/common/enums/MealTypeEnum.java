/*
 * Lists four meal types, each with a string id, three fixed ints and an hcType, all returned
 * unchanged by plain getters; getEntries gives the constant list built once from values().
 */
package diet.dietai.core.common.enums;

import X6.v0_2;

import org.jetbrains.annotations.NotNull;

public enum MealTypeEnum {
   BREAKFAST("breakfast", 2131231185, 2131886713, 2131230985, 1),
   LUNCH("lunch", 2131231244, 2131887067, 2131231005, 2),
   DINNER("dinner", 2131231205, 2131886785, 2131230996, 3),
   SNACK("snack", 2131231281, 2131887415, 2131231025, 4);
   private static final kotlin.enums.EnumEntries entries = v0_2.p(values());
   @NotNull
   private final String id;
   private final int drawable;
   private final int title;
   private final int noData;
   /**
    * hcType counts up in declaration order, BREAKFAST 1, LUNCH 2, DINNER 3 and SNACK 4, so it
    * never equals the zero-based ordinal.
    */
   private final int hcType;
   MealTypeEnum(String id, int drawable, int title, int noData, int hcType) {
      this.id = id;
      this.drawable = drawable;
      this.title = title;
      this.noData = noData;
      this.hcType = hcType;
   }
   @NotNull
   public final String getId() {
      return this.id;
   }
   public final int getDrawable() {
      return this.drawable;
   }
   public final int getTitle() {
      return this.title;
   }
   public final int getNoData() {
      return this.noData;
   }
   public final int getHcType() {
      return this.hcType;
   }
   @NotNull
   public static kotlin.enums.EnumEntries getEntries() {
      return entries;
   }
}
