/*
 * Recompose lambda for PlayerControls. It stores the control's enabled flag, title, player state,
 * position, typography and seven callbacks, and on each invoke passes them unchanged together with
 * the Composer from its first argument.
 */
package level.game.feature_media_player.video.ui;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WorkoutVideoPlayerContent implements Function2 {
	public final boolean isEnabled;
	public final String title;
	public final VideoPlayerState playerState;
	/**
	 * The position is a long and is passed as is, with no unit conversion here.
	 */
	public final long position;
	public final Function1 onSeek;
	public final Typography typography;
	public final Function1 onProgress;
	public final Function0 onPlay;
	public final Function0 onPause;
	public final Function0 onBack;
	public final Function0 onNext;
	public final Function0 onReplay;
	public final Function0 onClose;

	/**
	 * The changed parameter is accepted but not kept; invoke always passes updateChangedFlags(1).
	 */
	public WorkoutVideoPlayerContent(boolean isEnabled, String title, VideoPlayerState playerState, long position,
			Function1 onSeek, Typography typography, Function1 onProgress, Function0 onPlay, Function0 onPause,
			Function0 onBack, Function0 onNext, Function0 onReplay, Function0 onClose, int changed) {
		this.isEnabled = isEnabled;
		this.title = title;
		this.playerState = playerState;
		this.position = position;
		this.onSeek = onSeek;
		this.typography = typography;
		this.onProgress = onProgress;
		this.onPlay = onPlay;
		this.onPause = onPause;
		this.onBack = onBack;
		this.onNext = onNext;
		this.onReplay = onReplay;
		this.onClose = onClose;
	}

	@Override
	public final Object invoke(Object o, Object o1) {
		Composer composer = (Composer) o;
		int flags = RecomposeScopeImplKt.updateChangedFlags(1);
		// The two trailing zeros are passed as fixed int arguments after the flags, and the second
		// invoke argument is never read.
		WorkoutVideoPlayerKtKt.PlayerControls(isEnabled, title, playerState, position, onSeek, typography, onProgress, onPlay, onPause, onBack, onNext, onReplay, onClose, composer, flags, 0, 0);
		return Unit.INSTANCE;
	}
}
