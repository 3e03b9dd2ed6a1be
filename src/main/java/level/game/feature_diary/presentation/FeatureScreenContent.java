/*
 * Renders one of four screens, chosen by screenId: 0 gives the diary share screen, 1 the
 * notification permission screen, 2 the streak explanation sheet, and any other value the
 * notification preferences screen. Each target gets the same arguments in the same order: the
 * change flags with bit 0 set and passed through updateChangedFlags, the Composer, the click
 * callback and the EventHelper.
 */
package level.game.feature_diary.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import level.game.feature_onboarding.presentation.OnboardingUserDetailsScreenKt;
import level.game.feature_post_activity.presentation.StreakIntroScreenKt;
import level.game.feature_settings.NotificationPreferencesKt;
import level.game.level_core.data.EventHelper;

public final class FeatureScreenContent implements Function2 {
    public final int $screenId;
    public final EventHelper $eventHelper;
    public final Function0 $onClick;
    public final int $$changed;

    /**
     * General constructor; screenId picks the screen, and parameters are listed in a different
     * order from the fields.
     */
    public FeatureScreenContent(int changed, int screenId, Function0 onClick, EventHelper eventHelper) {
        this.$screenId = screenId;
        this.$eventHelper = eventHelper;
        this.$onClick = onClick;
        this.$$changed = changed;
    }

    /**
     * Shorthand that fixes screenId at 2, so invoke always shows the streak explanation sheet.
     */
    public FeatureScreenContent(Function0 onClick, EventHelper eventHelper, int changed) {
        this.$screenId = 2;
        this.$onClick = onClick;
        this.$eventHelper = eventHelper;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int screenId = this.$screenId;
        Composer composer = (Composer) object;
        switch (screenId) {
            case 0: {
                // Example: a stored value of 0 becomes 0 | 1 = 1 before updateChangedFlags; every
                // case forwards the callback and EventHelper unchanged.
                DiaryShareScreenKt.shareScreen(RecomposeScopeImplKt.updateChangedFlags($$changed | 1), composer, this.$onClick, $eventHelper);
                break;
            }
            case 1: {
                OnboardingUserDetailsScreenKt.NotificationPermissionScreen(RecomposeScopeImplKt.updateChangedFlags($$changed | 1), composer,
                        this.$onClick, $eventHelper);
                break;
            }
            case 2: {
                StreakIntroScreenKt.showHowDoesStreakWorkSheet(RecomposeScopeImplKt.updateChangedFlags($$changed | 1), composer,
                        this.$onClick, $eventHelper);
                break;
            }
            // Any id other than 0, 1 or 2, negative values included, falls through to the
            // notification preferences screen.
            default: {
                NotificationPreferencesKt.NotificationPreferencesScreen(RecomposeScopeImplKt.updateChangedFlags($$changed | 1), composer,
                        this.$onClick, $eventHelper);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
