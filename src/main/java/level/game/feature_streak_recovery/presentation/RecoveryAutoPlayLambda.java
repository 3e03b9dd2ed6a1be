/*
 * Replays one RecoveryAutoPlayScreenKt.PlayingNextCard call from values captured at construction.
 * These are the index, duration, progress, play and pause callbacks, scale, activity, typography
 * and title. invoke casts its first argument to the Composer, ignores the second, recomputes the
 * flags and calls PlayingNextCard with the stored values in the same order, returning Unit.
 */
package level.game.feature_streak_recovery.presentation;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import level.game.level_core.domain.ActivityResponse;

public final class RecoveryAutoPlayLambda implements Function2 {
   public final int index;
   /**
    * duration is a long and progress and scale are floats; they are stored exactly as given, with
    * no range check here.
    */
   public final long duration;
   public final float progress;
   public final Function0 onPlay;
   public final Function0 onPause;
   public final float scale;
   public final ActivityResponse activity;
   public final Typography typography;
   public final String title;
   public final int changedFlags;

   public RecoveryAutoPlayLambda(
         int index,
         long duration,
         float progress,
         Function0 onPlay,
         Function0 onPause,
         float scale,
         ActivityResponse activity,
         Typography typography,
         String title,
         int changedFlags) {
      this.index = index;
      this.duration = duration;
      this.progress = progress;
      this.onPlay = onPlay;
      this.onPause = onPause;
      this.scale = scale;
      this.activity = activity;
      this.typography = typography;
      this.title = title;
      this.changedFlags = changedFlags;
   }

   @Override
   public Object invoke(Object composerArg, Object changed) {
      Composer composer = (Composer) composerArg;
      // Sets bit 0 of the captured flags before updateChangedFlags; for example, a captured 4
      // becomes 5.
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      // Unlike the sleep screen replays, no extra default mask follows, so the recomputed flags
      // are the last argument.
      RecoveryAutoPlayScreenKt.PlayingNextCard(this.index, this.duration, this.progress, this.onPlay, this.onPause, this.scale, this.activity, this.typography, this.title, composer, updatedFlags);
      return Unit.INSTANCE;
   }
}
