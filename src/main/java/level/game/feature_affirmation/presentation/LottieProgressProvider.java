/*
 * Reads the current progress of a LottieAnimatable each time it is invoked and returns it as a
 * boxed Float; id decides which accessor is read.
 */
package level.game.feature_affirmation.presentation;

import com.airbnb.lottie.compose.LottieAnimatable;

import kotlin.jvm.functions.Function0;

public final class LottieProgressProvider implements Function0{
   public final int id;
   public final LottieAnimatable animatable;

   public LottieProgressProvider(LottieAnimatable animatable, int id) {
      this.id = id;
      this.animatable = animatable;
   }

   @Override
   public final Object invoke() {
      int id = this.id;
      LottieAnimatable animatable = this.animatable;
      float progress;
      // Ids 1 and 4 read getValue() as a Number; every other id reads getProgress().
      switch (id) {
         case 0:
            progress = animatable.getProgress();
            break;
         case 1:
            // The value must be a Number, otherwise the cast throws ClassCastException; floatValue
            // then narrows it, so a Double of 0.25 becomes 0.25f.
            progress = ((Number) animatable.getValue()).floatValue();
            break;
         case 2:
            progress = animatable.getProgress();
            break;
         case 3:
            progress = animatable.getProgress();
            break;
         case 4:
            progress = ((Number) animatable.getValue()).floatValue();
            break;
         default: {
            progress = animatable.getProgress();
            break;
         }
      }
      // Boxed as a Float because invoke returns Object.
      return progress;
   }
}
