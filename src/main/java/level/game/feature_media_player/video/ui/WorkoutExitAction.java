/*
 * Function0 with two behaviours selected by kind, backed by two untyped slots whose types depend
 * on it: a Context and a NavHostController for kind 0, or a MutableState holding a Boolean and a
 * MutableLongState for any other kind.
 */
package level.game.feature_media_player.video.ui;

import android.content.Context;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import level.game.level_core.extensions.ActivityNavigationKt;
import level.game.level_core.worker.UpdateOfflineActivityWorker;

public final class WorkoutExitAction implements Function0 {
	// 0: enqueue the offline update and leave the screen; otherwise toggle a flag and stamp the time
	public final int kind;
	public final Object first;
	public final Object second;

	public WorkoutExitAction(int kind, Object first, Object second) {
		this.kind = kind;
		this.first = first;
		this.second = second;
	}

	@Override
	public final Object invoke() {
		switch (kind) {
			case 0: {
				Context context = (Context) first;
				NavHostController navController = (NavHostController) second;
				// The offline update work is enqueued before the back-stack call, so it is
				// scheduled whatever that call does to the current screen.
				UpdateOfflineActivityWorker.Companion.enqueueWork(context);
				ActivityNavigationKt.safePopBackStack(navController);
				return Unit.INSTANCE;
			}
			default: {
				MutableState toggleState = (MutableState) first;
				MutableLongState toggledAt = (MutableLongState) second;
				// Flips the stored Boolean (false becomes true, for example), then records the
				// wall-clock time in milliseconds. A null value would throw when unboxed.
				toggleState.setValue(!(Boolean) toggleState.getValue());
				toggledAt.setLongValue(System.currentTimeMillis());
				return Unit.INSTANCE;
			}
		}
	}
}
