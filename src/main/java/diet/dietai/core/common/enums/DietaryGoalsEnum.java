/*
 * Lists three dietary goals, each carrying a string value and an int. Each goal is mapped to fixed
 * ints and, inside composition, to a vector image. Every switch covers all three constants, so its
 * default branch, which throws NoWhenBranchMatchedException, is reached by none of them.
 */
package diet.dietai.core.common.enums;

import X6.v0_2;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public enum DietaryGoalsEnum {
   WEIGHT_LOSS("weight_loss", 2131886208),
   IMPROVED("improved_health", 2131886188),
   WEIGHT_GAIN("weight_gain", 2131886207);
   /**
    * Built once from values() when the class is initialized, and returned as is by every
    * getEntries call.
    */
   private static final kotlin.enums.EnumEntries entries = v0_2.p(values());
   @NotNull
   private final String value;
   private final int emoji;
   DietaryGoalsEnum(String value, int emoji) {
      this.value = value;
      this.emoji = emoji;
   }
   @NotNull
   public final String getValue() {
      return this.value;
   }
   public final int getEmoji() {
      return this.emoji;
   }
   @NotNull
   public final androidx.compose.ui.graphics.vector.ImageVector getVector(@Nullable androidx.compose.runtime.Composer $composer, int $changed) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) $composer;
      androidx.compose.ui.graphics.vector.ImageVector vector;
      // Each case opens a replace group under its own key before loading its image, so the three
      // branches stay distinct in the composition.
      switch (this) {
         case WEIGHT_LOSS:
            composer.startReplaceGroup(630290049);
            vector = N4.a_2.B0(2131231252, composer, 6);
            break;

         case IMPROVED:
            composer.startReplaceGroup(630293368);
            vector = N4.a_2.B0(2131231189, composer, 6);
            break;

         case WEIGHT_GAIN:
            composer.startReplaceGroup(630296513);
            vector = N4.a_2.B0(2131231251, composer, 6);
            break;

         default:
            // The group is opened and closed before throwing so that group starts and ends stay
            // paired.
            composer.startReplaceGroup(630288153);
            composer.endReplaceGroup();
            throw new NoWhenBranchMatchedException();
      }
      // A single endReplaceGroup after the switch closes whichever group the chosen case opened.
      composer.endReplaceGroup();
      return vector;
   }
   public final int getText() {
      int i;
      switch (this) {
         case WEIGHT_LOSS:
            i = 2131887622;
            break;
         case IMPROVED:
            i = 2131887070;
            break;
         case WEIGHT_GAIN:
            i = 2131887616;
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }
      return i;
   }
   public final int getResultTitleText() {
      int i;
      switch (this) {
         case WEIGHT_LOSS:
            i = 2131887623;
            break;
         case IMPROVED:
            i = 2131887625;
            break;
         case WEIGHT_GAIN:
            i = 2131887617;
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }
      return i;
   }
   @NotNull
   public static kotlin.enums.EnumEntries getEntries() {
      return entries;
   }
}
