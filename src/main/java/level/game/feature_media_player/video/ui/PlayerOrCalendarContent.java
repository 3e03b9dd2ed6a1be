/*
 * Serves as the recompose lambda for two composables, chosen by which constructor built it. The
 * first constructor fixes kind 0, and invoke then calls ProgressLabels; the second fixes kind 1,
 * and invoke then calls MonthCalendar. Both uses share four untyped slots, a float width, a
 * Function1 and the changed mask, so each invoke branch casts the slots back to the types its
 * constructor stored.
 */
package level.game.feature_media_player.video.ui;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.time.YearMonth;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.level_core.components.LevelComposablesKt;

public final class PlayerOrCalendarContent implements Function2 {
	// 0: progress labels, 1: month calendar
	public final int kind;
	/**
	 * Holds the seek-bar width for kind 0 and the calendar width for kind 1.
	 */
	public final float width;
	public final Object first;
	public final Object second;
	public final Object third;
	public final Object fourth;
	/**
	 * Holds onSelect for kind 0 and onPreviousMonth for kind 1; for kind 1, onNextMonth is kept in
	 * fourth instead.
	 */
	public final Function1 callback;
	public final int changed;

	public PlayerOrCalendarContent(float seekBarWidth, String currentPosition, String totalDuration, Modifier modifier,
			Typography typography, Function1 onSelect, int changed) {
		kind = 0;
		this.width = seekBarWidth;
		this.first = currentPosition;
		this.second = totalDuration;
		this.third = modifier;
		this.fourth = typography;
		this.callback = onSelect;
		this.changed = changed;
	}

	@Override
	public final Object invoke(Object o, Object o1) {
		switch (kind) {
			case 0: {
				String currentPosition = (String) first;
				String totalDuration = (String) second;
				Modifier modifier = (Modifier) third;
				Typography typography = (Typography) fourth;
				Composer composer = (Composer) o;
				// ORs 1 into the saved changed mask before Compose adjusts it, so a mask of 6
				// becomes 7. The second invoke argument is not read.
				int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
				WorkoutVideoPlayerKt.ProgressLabels(width, currentPosition, totalDuration, modifier, typography, callback, composer, flags);
				return Unit.INSTANCE;
			}
			default: {
				List events = (List) first;
				Set selectedDates = (Set) second;
				YearMonth monthToDisplay = (YearMonth) third;
				Function1 onNextMonth = (Function1) fourth;
				Composer composer = (Composer) o;
				int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
				LevelComposablesKt.MonthCalendar(events, width, selectedDates, monthToDisplay, callback, onNextMonth, composer, flags);
				return Unit.INSTANCE;
			}
		}
	}

	public PlayerOrCalendarContent(List events, float width, Set selectedDates, YearMonth monthToDisplay,
			Function1 onPreviousMonth, Function1 onNextMonth, int changed) {
		kind = 1;
		this.first = events;
		this.width = width;
		this.second = selectedDates;
		this.third = monthToDisplay;
		this.callback = onPreviousMonth;
		this.fourth = onNextMonth;
		this.changed = changed;
	}
}
