/*
 * Bundles three reminder screen callbacks into one no-argument action, chosen by which constructor
 * built it. The three Object fields hold different types in each mode, and invoke() casts them
 * back, so mode and field contents must always match. Mode 0 opens a prompt, mode 1 emits an edit
 * event for one alarm and then runs a completion callback, and mode 2 queries a permission list
 * and sets a state to true.
 */
package level.game.feature_reminder.presentation;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.core.content.ContextCompat;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import level.game.level_core.components.LevelContext;
import level.game.level_core.room.entities.ReminderAlarm;

public final class ReminderActionHandler implements Function0 {
   // Selects which of the three actions invoke() runs
   public final int mode;
   public final Object receiver;
   public final Object callback;
   public final Object argument;

   /**
    * In mode 0 the level context is the receiver, the event callback is the callback and the
    * Android context is the argument.
    */
   public ReminderActionHandler(Context context, Function1<? super SetReminderEvents, Unit> onEvent, LevelContext levelContext) {
      this.mode = 0;
      this.receiver = levelContext;
      this.callback = onEvent;
      this.argument = context;
   }

   @Override
   public final Object invoke() {
      switch (this.mode) {
      case 0: {
         LevelContext levelContext = (LevelContext) this.receiver;
         Function1 onEvent = (Function1) this.callback;
         Context context = (Context) this.argument;
         // The event callback feeds two actions: one built as a CallbackAction, and one from
         // createReminderDeleteAction, which also takes the Android context.
         levelContext.showAstroPrompt(new level.game.feature_media_player.audio.presentation.CallbackAction(24, onEvent), true,
               ReminderScreenActionKt.createReminderDeleteAction(onEvent, context));
         return Unit.INSTANCE;
      }
      case 1: {
         Function1 onEvent = (Function1) this.callback;
         ReminderAlarm alarm = (ReminderAlarm) this.receiver;
         Function0 onDone = (Function0) this.argument;
         // The edit event is sent before onDone runs, so whatever onDone does happens after the
         // event is dispatched.
         onEvent.invoke(new SetReminderEvents.OnReminderEditClicked(alarm.getAlarmId()));
         onDone.invoke();
         return Unit.INSTANCE;
      }
      default: {
         List permissions = (List) this.receiver;
         Context context = (Context) this.argument;
         MutableState state = (MutableState) this.callback;
         for (String permission : (List<String>) permissions) {
            ContextCompat.checkSelfPermission(context, permission);
         }
         state.setValue(Boolean.TRUE);
         return Unit.INSTANCE;
      }
      }
   }

   /**
    * Mode 2 keeps the permission list as receiver and the state as callback, a different layout
    * from mode 0.
    */
   public ReminderActionHandler(List<String> permissions, Context context, MutableState<Boolean> state) {
      this.mode = 2;
      this.receiver = permissions;
      this.argument = context;
      this.callback = state;
   }

   public ReminderActionHandler(Function1<? super SetReminderEvents, Unit> onEvent, ReminderAlarm alarm, Function0<Unit> onDone) {
      this.mode = 1;
      this.callback = onEvent;
      this.receiver = alarm;
      this.argument = onDone;
   }
}
