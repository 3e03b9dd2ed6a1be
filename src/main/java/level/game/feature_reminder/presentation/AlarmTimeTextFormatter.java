package level.game.feature_reminder.presentation;

import kotlin.jvm.functions.Function0;

import level.game.level_core.room.entities.ReminderAlarm;

/**
 * Formats one part of an alarm's time as text.
 */
public final class AlarmTimeTextFormatter implements Function0 {
   // 0 formats the hour, any other value the minute
   public final int part;
   public final ReminderAlarm alarm;

   public AlarmTimeTextFormatter(ReminderAlarm alarm, int part) {
      this.part = part;
      this.alarm = alarm;
   }

   @Override
   public final Object invoke() {
      switch (this.part) {
      case 0: {
         int hour = alarm.getAlarmHours();
         // Hour 0 shows as "12". Hours 1 to 9 get a leading "0". From 10 up the number
         // prints as is, so 14 gives "14".
         return hour == 0 ? "12" : hour < 10 ? "0" + hour : String.valueOf(hour);
      }
      default: {
         int minute = alarm.getAlarmMinute();
         // Minutes 0 to 9 get a leading "0". From 10 up the number prints as is, so 45
         // gives "45".
         return minute < 10 ? "0" + minute : String.valueOf(minute);
      }
      }
   }
}
