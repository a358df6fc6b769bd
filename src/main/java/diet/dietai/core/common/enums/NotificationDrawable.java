/*
 * Holds one constant, DEFAULT, whose fixed int is returned by getDrawable; getEntries returns the
 * single-element constant list built once from values().
 */
package diet.dietai.core.common.enums;

import X6.v0_2;

import org.jetbrains.annotations.NotNull;

public enum NotificationDrawable {
   DEFAULT(2131231018);
   private static final kotlin.enums.EnumEntries entries = v0_2.p(values());
   private final int drawable;
   NotificationDrawable(int drawable) {
      this.drawable = drawable;
   }
   public final int getDrawable() {
      return this.drawable;
   }
   @NotNull
   public static kotlin.enums.EnumEntries getEntries() {
      return entries;
   }
}
