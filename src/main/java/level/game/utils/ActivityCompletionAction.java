/*
 * Invoking this callback logs a Skip analytics event for the activity held in a Compose state,
 * then stops playback and leaves the screen. The event is sent only when the state holds an
 * activity, but the stop-and-navigate steps run either way. The constructor sets the variant. The
 * first constructor (Context first) gives variant 0, which labels the event "Meditation". The
 * second (NavHostController first) gives variant 1, which labels it "Sleep". The variant also sets
 * the order of the three teardown calls.
 */
package level.game.utils;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import level.game.feature_media_player.audio.presentation.AudioViewModel;
import level.game.level_core.data.EventHelper;
import level.game.level_core.domain.ActivityResponse;
import level.game.level_core.extensions.ActivityNavigationKt;

public final class ActivityCompletionAction implements Function0 {
    public final Context context;
    public final AudioViewModel audioViewModel;
    public final NavHostController navController;
    /**
     * Read when invoke runs, not at construction, so the event describes whatever activity the
     * state holds when the callback fires.
     */
    public final MutableState activityState;
    public final EventHelper eventHelper;
    /**
     * Only 0 or 1 can be set, by choice of constructor; any value other than 0 takes the default
     * branch.
     */
    public final int variant;

    /**
     * The Context-first parameter order is what tells this overload apart from the one below, so
     * swapping arguments at a call site changes the branch taken.
     */
    public ActivityCompletionAction(Context context, AudioViewModel audioViewModel, NavHostController navHostController, MutableState mutableState, EventHelper eventHelper) {
        this.variant = 0;
        this.context = context;
        this.audioViewModel = audioViewModel;
        this.navController = navHostController;
        this.activityState = mutableState;
        this.eventHelper = eventHelper;
    }

    /**
     * The same five values in a different order; this overload selects the Sleep branch.
     */
    public ActivityCompletionAction(NavHostController navHostController, AudioViewModel audioViewModel, Context context, MutableState mutableState, EventHelper eventHelper) {
        this.variant = 1;
        this.navController = navHostController;
        this.audioViewModel = audioViewModel;
        this.context = context;
        this.activityState = mutableState;
        this.eventHelper = eventHelper;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ActivityResponse activityResponse = (ActivityResponse) this.activityState.getValue();
                // A null state skips only the event; the stop and navigation steps after this
                // block still run.
                if (activityResponse != null) {
                    String coachName = activityResponse.getCoachName();
                    if (coachName == null) {
                        coachName = "";
                    }
                    Integer activityType = activityResponse.getActivityType();
                    EventHelper eventHelper = this.eventHelper;
                    // When the activity has no type, 2 is passed to the name lookup instead.
                    String eventActivityNameFromType = eventHelper.getEventActivityNameFromType(activityType != null ? activityType.intValue() : 2);
                    EventHelper.ActivityAction activityAction = EventHelper.ActivityAction.Skip;
                    Integer language = activityResponse.getLanguage();
                    // A missing language becomes 0. The number is sent as is, and it is also
                    // turned into a name by the next lookup.
                    int intValue = language != null ? language.intValue() : 0;
                    Integer language2 = activityResponse.getLanguage();
                    String languageNameFromId = eventHelper.getLanguageNameFromId(language2 != null ? language2.intValue() : 0);
                    String valueOf = String.valueOf(activityResponse.getId());
                    String name = activityResponse.getName();
                    // Whole minutes, truncated: 150 seconds gives "2" and 59 seconds gives "0". A
                    // missing length also gives "0".
                    String durationMinutes = String.valueOf(TimeUnit.SECONDS.toMinutes(activityResponse.getTimeInSeconds() != null ? activityResponse.getTimeInSeconds().intValue() : 0L));
                    String contentTechnique = activityResponse.getContentTechnique();
                    // toIntOrNull turns "12" into 12 but non-numeric text such as "abc" into null,
                    // which is then sent as 0.
                    Integer techniqueId = contentTechnique != null ? StringsKt.toIntOrNull(contentTechnique) : null;
                    String techniqueName = activityResponse.getTechniqueName();
                    // The arguments are positional, so their order must match activityEvent's
                    // parameters. String.valueOf turns a null URL or category into the text
                    // "null", not an empty string.
                    eventHelper.activityEvent(coachName, eventActivityNameFromType, intValue, languageNameFromId, techniqueId != null ? techniqueId.intValue() : 0, techniqueName == null ? "" : techniqueName, activityAction, "My Download", "Meditation", valueOf, name == null ? "" : name, String.valueOf(activityResponse.getActivityUrl()), String.valueOf(activityResponse.getCategory()), durationMinutes, "", "", "Normal", "", "", "", "");
                }
                // Meditation teardown: stop the mantra player, reset the audio view model, then
                // pop the screen.
                MindPlayerNavigationKt.stopMantraPlayer(this.context);
                this.audioViewModel.stopAndReset();
                ActivityNavigationKt.safePopBackStack(this.navController);
                return Unit.INSTANCE;
            default:
                // This builds the same event as variant 0, except that the content label is
                // "Sleep".
                ActivityResponse activityResponse2 = (ActivityResponse) this.activityState.getValue();
                if (activityResponse2 != null) {
                    String coachName2 = activityResponse2.getCoachName();
                    if (coachName2 == null) {
                        coachName2 = "";
                    }
                    Integer activityType2 = activityResponse2.getActivityType();
                    EventHelper eventHelper2 = this.eventHelper;
                    String eventActivityNameFromType2 = eventHelper2.getEventActivityNameFromType(activityType2 != null ? activityType2.intValue() : 2);
                    EventHelper.ActivityAction activityAction2 = EventHelper.ActivityAction.Skip;
                    Integer language3 = activityResponse2.getLanguage();
                    int intValue2 = language3 != null ? language3.intValue() : 0;
                    Integer language4 = activityResponse2.getLanguage();
                    String languageNameFromId2 = eventHelper2.getLanguageNameFromId(language4 != null ? language4.intValue() : 0);
                    String valueOf2 = String.valueOf(activityResponse2.getId());
                    String name2 = activityResponse2.getName();
                    String durationMinutes2 = String.valueOf(TimeUnit.SECONDS.toMinutes(activityResponse2.getTimeInSeconds() != null ? activityResponse2.getTimeInSeconds().intValue() : 0L));
                    String contentTechnique2 = activityResponse2.getContentTechnique();
                    Integer techniqueId2 = contentTechnique2 != null ? StringsKt.toIntOrNull(contentTechnique2) : null;
                    String techniqueName2 = activityResponse2.getTechniqueName();
                    eventHelper2.activityEvent(coachName2, eventActivityNameFromType2, intValue2, languageNameFromId2, techniqueId2 != null ? techniqueId2.intValue() : 0, techniqueName2 == null ? "" : techniqueName2, activityAction2, "My Download", "Sleep", valueOf2, name2 == null ? "" : name2, String.valueOf(activityResponse2.getActivityUrl()), String.valueOf(activityResponse2.getCategory()), durationMinutes2, "", "", "Normal", "", "", "", "");
                }
                // Sleep teardown runs in reverse order: pop the screen first, then reset audio,
                // then stop the mantra player.
                ActivityNavigationKt.safePopBackStack(this.navController);
                this.audioViewModel.stopAndReset();
                MindPlayerNavigationKt.stopMantraPlayer(this.context);
                return Unit.INSTANCE;
        }
    }
}
