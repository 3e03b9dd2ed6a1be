/*
 * Navigates to the online workout video player. invoke() builds a Screens.WorkoutVideoPlayer from
 * the captured workout fields and the ids of an optional WorkoutVideoParent, then calls
 * safeNavigate with an AudioPlayerCallbacks instance cast to Function1. Unlike
 * OfflineWorkoutPlayerAction, it does not call safePopBackStack first, and its parent supplies no
 * journey id.
 */
package level.game.feature_media_player.video.ui;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import level.game.feature_media_player.audio.presentation.AudioPlayerCallbacks;
import level.game.level_core.constants.Screens;
import kotlin.jvm.functions.Function1;
import level.game.level_core.extensions.ActivityNavigationKt;

public final class WorkoutVideoNavAction implements Function0 {
	public final NavHostController navController;
	public final Screens.WorkoutVideoParent workoutVideoParent;
	public final String workoutId;
	public final String workoutName;
	public final String workoutVideoUrl;
	public final String workoutThumbNail;
	public final String workoutCoverImg;
	public final String workoutDescription;
	public final String workoutDuration;
	public final String workoutCategory;
	/**
	 * The remaining workout fields, such as the summary, calendar, favourite, author, tag and
	 * completed values, are carried into the screen unchanged.
	 */
	public final String workoutsSummary;
	public final boolean workoutAddtoCal;
	public final int position;
	public final boolean workoutFav;
	public final String workoutAuthor;
	public final String workoutTag;
	public final boolean workoutCompleted;

	public WorkoutVideoNavAction(NavHostController navController, Screens.WorkoutVideoParent workoutVideoParent,
			String workoutId, String workoutName, String workoutVideoUrl, String workoutThumbNail,
			String workoutCoverImg, String workoutDescription, String workoutDuration, String workoutCategory,
			String workoutsSummary, boolean workoutAddtoCal, int position, boolean workoutFav, String workoutAuthor,
			String workoutTag, boolean workoutCompleted) {
		this.navController = navController;
		this.workoutVideoParent = workoutVideoParent;
		this.workoutId = workoutId;
		this.workoutName = workoutName;
		this.workoutVideoUrl = workoutVideoUrl;
		this.workoutThumbNail = workoutThumbNail;
		this.workoutCoverImg = workoutCoverImg;
		this.workoutDescription = workoutDescription;
		this.workoutDuration = workoutDuration;
		this.workoutCategory = workoutCategory;
		this.workoutsSummary = workoutsSummary;
		this.workoutAddtoCal = workoutAddtoCal;
		this.position = position;
		this.workoutFav = workoutFav;
		this.workoutAuthor = workoutAuthor;
		this.workoutTag = workoutTag;
		this.workoutCompleted = workoutCompleted;
	}

	@Override
	public final Object invoke() {
		// A null parent yields techniqueId 0 and empty strings for the technique name, series id
		// and stage id. A parent that is present but has a null string field also falls back to an
		// empty string.
		int techniqueId = workoutVideoParent != null ? workoutVideoParent.techniqueId : 0;
		String techniqueName = workoutVideoParent != null ? workoutVideoParent.techniqueName : null;
		if (techniqueName == null) {
			techniqueName = "";
		}
		String seriesId = workoutVideoParent != null ? workoutVideoParent.seriesId : null;
		if (seriesId == null) {
			seriesId = "";
		}
		String stageId = workoutVideoParent != null ? workoutVideoParent.stageId : null;
		if (stageId == null) {
			stageId = "";
		}

		// The screen constructor begins with the video URL, not the id: workoutId and workoutName
		// come after techniqueName, and stageId precedes seriesId. Reordering these String
		// arguments would still compile but would swap their values.
		Screens.WorkoutVideoPlayer screen = new Screens.WorkoutVideoPlayer(workoutVideoUrl, workoutThumbNail, workoutCoverImg, workoutDescription, workoutDuration, workoutCategory, workoutsSummary, workoutAddtoCal, position, techniqueId, techniqueName, workoutId, workoutName, stageId, seriesId, workoutFav, workoutAuthor, workoutTag, workoutCompleted);
		// A new callbacks object is created for each navigation.
		AudioPlayerCallbacks callbacks = new AudioPlayerCallbacks(16);
		ActivityNavigationKt.safeNavigate(navController, screen, (Function1) callbacks);
		return Unit.INSTANCE;
	}
}
