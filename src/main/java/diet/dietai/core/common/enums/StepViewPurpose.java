/*
 * Lists three purposes whose value string equals the constant's own name, so SETTINGS has value
 * SETTINGS; getEntries returns the list built once from values().
 */
package diet.dietai.core.common.enums;

import X6.v0_2;

import org.jetbrains.annotations.NotNull;

public enum StepViewPurpose {
   MAIN("MAIN"),
   SETTINGS("SETTINGS"),
   NEW_GOAL("NEW_GOAL");
   private static final kotlin.enums.EnumEntries entries = v0_2.p(values());
   @NotNull
   private final String value;
   StepViewPurpose(String value) {
      this.value = value;
   }
   @NotNull
   public final String getValue() {
      return this.value;
   }
   @NotNull
   public static kotlin.enums.EnumEntries getEntries() {
      return entries;
   }
}
