/*
 * Handles a close request from the player by writing dialog flags and callback slots on the shared
 * LevelContext. Kinds 0 and 1 may run the confirm callback and then raise the lock dialog. Any
 * other kind either closes directly or raises the error dialog with new primary and secondary
 * callbacks.
 */
package level.game.feature_media_player.video.ui;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import level.game.feature_astro.presentation.LevelContextAction;
import level.game.level_core.components.LevelComposablesKt;
import level.game.level_core.components.LevelContext;
import level.game.level_core.components.ModeSwitchAction2;

public final class ClosePlayerAction implements Function0 {
	public final int kind;
	public final boolean showConfirm;
	public final Function0 confirmClose;
	public final LevelContext context;
	public final Function0 dismiss;

	public ClosePlayerAction(boolean showConfirm, Function0 confirmClose, LevelContext context, Function0 dismiss,
			int kind) {
		this.kind = kind;
		this.showConfirm = showConfirm;
		this.confirmClose = confirmClose;
		this.context = context;
		this.dismiss = dismiss;
	}

	@Override
	public final Object invoke() {
		switch (kind) {
			case 0: {
				if (showConfirm) {
					confirmClose.invoke();
				}
				MutableState showLockDialog = context.showLockDialog;
				// The dismiss callback is stored before the flag turns true, so anything reacting
				// to the lock dialog flag finds the callback already in place. The lock dialog is
				// raised whether or not showConfirm ran the confirm callback.
				context.secondaryCallback = dismiss;
				showLockDialog.setValue(Boolean.TRUE);
				return Unit.INSTANCE;
			}
			case 1: {
				if (showConfirm) {
					confirmClose.invoke();
				}
				MutableState showLockDialog = context.showLockDialog;
				context.secondaryCallback = dismiss;
				showLockDialog.setValue(Boolean.TRUE);
				return Unit.INSTANCE;
			}
			default: {
				List howItWorksItems = LevelComposablesKt.howItWorksItems;
				// The test here is inverted: without showConfirm the close runs at once and no
				// dialog appears; with it, the error dialog is shown instead.
				if (!showConfirm) {
					confirmClose.invoke();
				} else {
					ModeSwitchAction2 primaryAction = new ModeSwitchAction2(1, dismiss);
					LevelContextAction secondaryAction = new LevelContextAction(context, 17);
					MutableState showErrorDialog = context.showErrorDialog;
					showErrorDialog.setValue(Boolean.TRUE);
					context.primaryCallback = primaryAction;
					context.secondaryCallback = secondaryAction;
				}
				return Unit.INSTANCE;
			}
		}
	}
}
