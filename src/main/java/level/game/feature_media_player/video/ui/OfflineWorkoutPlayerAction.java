/*
 * Moves to the offline workout player. invoke() calls safePopBackStack, then navigates to a
 * Screens.OfflineWorkoutPlayer built from the captured workout fields plus ids taken from the
 * optional offline parent. An AudioPlayerCallbacks instance, cast to Function1, is passed to
 * safeNavigate alongside the screen.
 */
package level.game.feature_media_player.video.ui;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import level.game.feature_media_player.audio.presentation.AudioPlayerCallbacks;
import level.game.level_core.constants.Screens;
import kotlin.jvm.functions.Function1;
import level.game.level_core.extensions.ActivityNavigationKt;

public final class OfflineWorkoutPlayerAction implements Function0 {
	public final NavHostController navController;
	public final Screens.OfflineWorkoutParent offlineParent;
	public final String workoutId;
	public final String workoutName;
	public final String workoutVideoUrl;
	public final String workoutThumbNail;
	public final String workoutCoverImg;
	public final String workoutDescription;
	public final String workoutDuration;
	public final String workoutCategory;
	public final int position;

	public OfflineWorkoutPlayerAction(NavHostController navController, Screens.OfflineWorkoutParent offlineParent,
			String workoutId, String workoutName, String workoutVideoUrl, String workoutThumbNail,
			String workoutCoverImg, String workoutDescription, String workoutDuration, String workoutCategory,
			int position) {
		this.navController = navController;
		this.offlineParent = offlineParent;
		this.workoutId = workoutId;
		this.workoutName = workoutName;
		this.workoutVideoUrl = workoutVideoUrl;
		this.workoutThumbNail = workoutThumbNail;
		this.workoutCoverImg = workoutCoverImg;
		this.workoutDescription = workoutDescription;
		this.workoutDuration = workoutDuration;
		this.workoutCategory = workoutCategory;
		this.position = position;
	}

	@Override
	public final Object invoke() {
		// safePopBackStack runs before the new screen is built, so it acts on the back stack as it
		// stood when the action fired.
		ActivityNavigationKt.safePopBackStack(navController);
		// With no parent, techniqueId falls back to 0 and each string id falls back to an empty
		// string. A parent whose own field is null gets the same empty-string default, so the
		// screen never receives null for these four ids.
		int techniqueId = offlineParent != null ? offlineParent.techniqueId : 0;
		String techniqueName = offlineParent != null ? offlineParent.techniqueName : null;
		if (techniqueName == null) {
			techniqueName = "";
		}
		String journeyId = offlineParent != null ? offlineParent.journeyId : null;
		if (journeyId == null) {
			journeyId = "";
		}
		String seriesId = offlineParent != null ? offlineParent.seriesId : null;
		if (seriesId == null) {
			seriesId = "";
		}
		String stageId = offlineParent != null ? offlineParent.stageId : null;
		if (stageId == null) {
			stageId = "";
		}
		// Argument order matters here: stageId is passed before seriesId, the reverse of the order
		// they are read above. The workout fields are passed unchanged, including any nulls.
		Screens.OfflineWorkoutPlayer screen = new Screens.OfflineWorkoutPlayer(workoutId, workoutName, workoutVideoUrl, workoutThumbNail, workoutCoverImg, workoutDescription, workoutDuration, workoutCategory, position, techniqueId, techniqueName, journeyId, stageId, seriesId);
		ActivityNavigationKt.safeNavigate(navController, screen, (Function1) new AudioPlayerCallbacks(22));
		return Unit.INSTANCE;
	}
}
