/*
 * Month-stepping callback: it moves the captured Calendar back one month for kind 0, or forward
 * one month for any other kind. It then reports the new month and year, with the captured Context,
 * to onEvent in an OnMonthChange event. The Calendar is changed in place, so repeated calls add up
 * and any other holder of the same Calendar sees the new date.
 */
package level.game.feature_diary.presentation;

import android.content.Context;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import level.game.feature_diary.events.DiaryEvents;

public final class DiaryMonthChangeAction implements Function0 {
    public final int kind;
    public final Calendar calendar;
    public final Function1 onEvent;
    public final Context context;

    public DiaryMonthChangeAction(Calendar calendar, Function1 onEvent, Context context, int kind) {
        this.kind = kind;
        this.calendar = calendar;
        this.onEvent = onEvent;
        this.context = context;
    }

    @Override
    public final Object invoke() {

        switch (kind) {
            case 0 -> {
                // Calendar.add rolls the year, so stepping back from month 0 of year Y gives month
                // 11 of year Y - 1. get(2) reads Calendar.MONTH, which is zero-based.
                calendar.add(Calendar.MONTH, -1);
                final int month = calendar.get(2);
                final Context context = this.context;
                final DiaryEvents.OnMonthChange change = new DiaryEvents.OnMonthChange( context,month, calendar.get(Calendar.YEAR));

                onEvent.invoke(change);
                return Unit.INSTANCE;
            }

            default -> {
                calendar.add(Calendar.MONTH, 1);
                final int month = calendar.get(2);
                final Context context2 = this.context;
                final DiaryEvents.OnMonthChange change2 = new DiaryEvents.OnMonthChange( context2,month, calendar.get(Calendar.YEAR));

                onEvent.invoke(change2);
                return Unit.INSTANCE;
            }
        }
    }
}
