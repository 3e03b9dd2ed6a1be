/*
 * Sends one coach action to onEvent when invoked as a no-argument callback. kind picks a
 * like-toggle or a follow-toggle event, and each event carries a CoachToastHandler built from the
 * same coach name and Context to report the outcome.
 */
package level.game.feature_mind.presentation.screens;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import level.game.feature_mind.presentation.states.MeditationScreenEvents;

public final class CoachActionHandler implements Function0 {
   public final Function1<MeditationScreenEvents, Unit> onEvent;
   public final Context context;
   public final String coachName;
   // 0 toggles liking the coach, anything else toggles following
   public final int kind;

   public CoachActionHandler(Function1 onEvent, Context context, String coachName, int kind) {
      this.kind = kind;
      this.onEvent = onEvent;
      this.context = context;
      this.coachName = coachName;
   }

   @Override
   public Object invoke() {
      switch (kind) {
         case 0:
            // Passes 1 so CoachToastHandler words its toast as a like.
            this.onEvent.invoke(new MeditationScreenEvents.ToggleLikingCoach(new CoachToastHandler(1, coachName, context)));
            return Unit.INSTANCE;
         default:
            // Passes 0 so the toast speaks of following; the "Coach Details" label travels with
            // the event.
            this.onEvent.invoke(new MeditationScreenEvents.ToggleFollowingCoach("Coach Details", new CoachToastHandler(0, coachName, context)));
            return Unit.INSTANCE;
      }
   }
}
