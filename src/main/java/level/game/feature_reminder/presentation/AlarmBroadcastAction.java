/*
 * Runs one of two alarm-screen buttons, snooze or stop. Either way it sends an explicit broadcast
 * to ReminderNotificationBroadcastReceiver carrying the alarm id from the bundle. It then closes
 * the hosting activity if one can be found from the context. Only the snooze path also shows a
 * short toast, and apart from that only the broadcast action string differs between the paths.
 */
package level.game.feature_reminder.presentation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import level.game.feature_reminder.data.ReminderNotificationBroadcastReceiver;
import level.game.level_core.extensions.HelperFunctionsKt;

public final class AlarmBroadcastAction implements Function0<Unit> {
   // 0 snoozes the alarm, any other value stops it
   public final int action;
   public final Context context;
   public final Bundle bundle;

   public AlarmBroadcastAction(Context context, Bundle bundle, int action) {
      this.action = action;
      this.context = context;
      this.bundle = bundle;
   }

   @Override
   public final Unit invoke() {
      switch (this.action) {
      case 0: {
         Toast.makeText(this.context, "Snoozed for 5 minutes", 0).show();
         Intent intent = new Intent(this.context, ReminderNotificationBroadcastReceiver.class);
         intent.setAction("level.game.ActionSnoozeAlarm");
         // Both branches apply the same flag set, so changing it in one branch alone would make
         // snooze and stop intents behave differently.
         intent.setFlags(807403520);
         BaseBundle extras = this.bundle;
         Integer alarmId;
         // With no bundle the extra is still added but holds null. With a bundle that lacks the
         // key, getInt gives 0, so the receiver sees id 0.
         if (extras != null) {
            alarmId = extras.getInt("ReminderAlarmID");
         } else {
            alarmId = null;
         }

         intent.putExtra("ReminderAlarmID", alarmId);
         this.context.sendBroadcast(intent);
         // Finishing happens only after the broadcast is sent. It is skipped when the context does
         // not lead back to an activity.
         Activity activity = HelperFunctionsKt.findActivity(this.context);
         if (activity != null) {
            activity.finish();
         }
         return Unit.INSTANCE;
      }
      default: {
         Intent intent = new Intent(this.context, ReminderNotificationBroadcastReceiver.class);
         intent.setAction("level.game.ActionStopAlarm");
         intent.setFlags(807403520);
         BaseBundle extras = this.bundle;
         Integer alarmId;
         if (extras != null) {
            alarmId = extras.getInt("ReminderAlarmID");
         } else {
            alarmId = null;
         }

         intent.putExtra("ReminderAlarmID", alarmId);
         this.context.sendBroadcast(intent);
         Activity activity = HelperFunctionsKt.findActivity(this.context);
         if (activity != null) {
            activity.finish();
         }
         return Unit.INSTANCE;
      }
      }
   }
}
