package level.game.feature_profile.presentation;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.feature_profile.events.ProfileState;
import level.game.level_core.domain.ProfileAnalyticsResponse;
import level.game.level_core.domain.User;

/**
 * Draws the reason list for deleting an account. The generic invoke unboxes the changed flags and
 * passes them with the Composer to the typed invoke. Unless Compose allows the work to be skipped,
 * that method reads the user details from the profile state and passes the typography, the
 * selected reason, the user's name and the stored callback to ReasonLazyList. When there are no
 * details nothing is drawn, but a replace group is still opened and closed, so the group structure
 * stays balanced.
 */
public final class DeleteAccountContentFunction implements Function2 {
    public final ProfileState $profileState;
    public final Typography $typography;
    public final Function1 $callback;

    public DeleteAccountContentFunction(ProfileState profileState, Typography typography, Function1 function1) {
        $profileState = profileState;
        $typography = typography;
        $callback = function1;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Unboxing the flags throws NullPointerException if Compose passes null.
        invoke((Composer) o, ((Integer) o1).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        // The second argument is the low bit of $changed. The first is false only when the low two
        // bits are exactly binary 10, as with 2 or 6.
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            ProfileAnalyticsResponse profileAnalysisData = $profileState.getUserDetails();
            // The two branches open groups with different keys, so moving between no data and data
            // replaces the content instead of updating it in place.
            if (profileAnalysisData == null) {
                $composer.startReplaceGroup(1738707963);
            } else {
                $composer.startReplaceGroup(1738707964);
                String selectedReason = $profileState.getSelectedReason();
                User userData = profileAnalysisData.getUserData();
                String name;
                // A missing user and a missing name both fall back to an empty string, so
                // ReasonLazyList is never handed a null name.
                if (userData == null || (name = userData.getName()) == null) {
                    name = "";
                }
                DeleteAccountReasonKtKt.ReasonLazyList(
                    $typography,
                    selectedReason,
                    name,
                    $callback,
                    $composer,
                    0
                );
            }
            $composer.endReplaceGroup();
            return;
        }
        // On the skip path no group is opened, so skipToGroupEnd keeps what was drawn last time.
        $composer.skipToGroupEnd();
    }
}
