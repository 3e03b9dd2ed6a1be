/*
 * Reads the currently playing music from a shared MutableState and, when there is one, navigates
 * to the journey rating page built from its series or activity id, image, name and coach name.
 * Both variant branches run the same steps, so the variant changes neither the destination nor its
 * arguments.
 */
package level.game.utils;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import level.game.feature_music.presentation.MusicScreenState;
import level.game.level_core.constants.Screens;
import level.game.level_core.domain.ActivityResponse;
import level.game.level_core.extensions.ActivityNavigationKt;

public final class MusicJourneyRatingNavigation implements Function0 {
    public final int variant;
    /**
     * Must hold a MusicScreenState; invoke() casts its value, so any other content throws
     * ClassCastException.
     */
    public final MutableState musicState;
    public final NavHostController navController;

    public MusicJourneyRatingNavigation(MutableState musicState, NavHostController navController, int variant) {
        this.variant = variant;
        this.musicState = musicState;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                ActivityResponse activity = ((MusicScreenState) this.musicState.getValue()).getCurrentPlayedMusic();
                // With no current music, no navigation happens and Unit is returned.
                if (activity != null) {
                    // A non-zero series id rates the series, otherwise the single activity is rated.
                    Integer seriesId = activity.getSeriesId();
                    // Worked cases: seriesId 42 gives "42"; seriesId 0 or null gives an empty
                    // string.
                    String seriesIdText = (seriesId == null || seriesId.intValue() != 0) && activity.getSeriesId() != null ? String.valueOf(activity.getSeriesId()) : "";
                    Integer seriesIdAgain = activity.getSeriesId();
                    // Mirror of the previous test: seriesId 42 gives an empty activity text, while
                    // seriesId 0 or null with id 7 gives "7". For one consistent seriesId reading,
                    // the two texts are never both filled.
                    String activityIdText = (seriesIdAgain == null || seriesIdAgain.intValue() != 0) && activity.getSeriesId() != null ? "" : String.valueOf(activity.getId());
                    String insideImage = activity.getInsideImage();
                    // Null image, name and coach name become empty strings, so JourneyRatingPage
                    // gets non-null text for these three fields.
                    if (insideImage == null) {
                        insideImage = "";
                    }
                    String name = activity.getName();
                    if (name == null) {
                        name = "";
                    }
                    String coachName = activity.getCoachName();
                    if (coachName == null) {
                        coachName = "";
                    }
                    // The page's third argument is always empty and its last is the fixed label
                    // "Music Player".
                    ActivityNavigationKt.safeNavigate(this.navController, new Screens.JourneyRatingPage(name, insideImage, "", coachName, seriesIdText, activityIdText, "Music Player"));
                }
                return Unit.INSTANCE;
            }
            default: {
                ActivityResponse activity = ((MusicScreenState) this.musicState.getValue()).getCurrentPlayedMusic();
                if (activity != null) {
                    Integer seriesId = activity.getSeriesId();
                    String seriesIdText = (seriesId == null || seriesId.intValue() != 0) && activity.getSeriesId() != null ? String.valueOf(activity.getSeriesId()) : "";
                    Integer seriesIdAgain = activity.getSeriesId();
                    String activityIdText = (seriesIdAgain == null || seriesIdAgain.intValue() != 0) && activity.getSeriesId() != null ? "" : String.valueOf(activity.getId());
                    String insideImage = activity.getInsideImage();
                    if (insideImage == null) {
                        insideImage = "";
                    }
                    String name = activity.getName();
                    if (name == null) {
                        name = "";
                    }
                    String coachName = activity.getCoachName();
                    if (coachName == null) {
                        coachName = "";
                    }
                    ActivityNavigationKt.safeNavigate(this.navController, new Screens.JourneyRatingPage(name, insideImage, "", coachName, seriesIdText, activityIdText, "Music Player"));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
