/*
 * Lists five nutrient categories, each with a string id, two fixed ints and a free-availability
 * flag, all exposed by getters. Each id is the lower-case constant name, so HEART has id heart.
 * getEntries returns the list built once from values().
 */
package diet.dietai.core.common.enums;

import X6.v0_2;

import org.jetbrains.annotations.NotNull;

public enum NutrientCategory {
   MACRO("macro", 2131887068, 2131231245, true),
   HEART("heart", 2131887014, 2131231224, true),
   CONTROL("control", 2131886744, 2131231195, false),
   VITAMIN("vitamin", 2131887030, 2131231305, false),
   MINERAL("mineral", 2131887603, 2131231304, false);
   private static final kotlin.enums.EnumEntries entries = v0_2.p(values());
   @NotNull
   private final String id;
   private final int text;
   private final int icon;
   /**
    * True only for MACRO and HEART; CONTROL, VITAMIN and MINERAL carry false.
    */
   private final boolean freeAvailable;
   NutrientCategory(String id, int text, int icon, boolean freeAvailable) {
      this.id = id;
      this.text = text;
      this.icon = icon;
      this.freeAvailable = freeAvailable;
   }
   @NotNull
   public final String getId() {
      return this.id;
   }
   public final int getText() {
      return this.text;
   }
   public final int getIcon() {
      return this.icon;
   }
   public final boolean getFreeAvailable() {
      return this.freeAvailable;
   }
   @NotNull
   public static kotlin.enums.EnumEntries getEntries() {
      return entries;
   }
}
