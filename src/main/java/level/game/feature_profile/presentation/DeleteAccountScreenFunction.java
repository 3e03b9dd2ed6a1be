package level.game.feature_profile.presentation;

import android.content.Context;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.feature_profile.events.ProfileState;
import level.game.level_core.domain.ProfileAnalyticsResponse;
import level.game.level_core.domain.User;

/**
 * One function object with two behaviours, chosen by the constructor. Variant 0 forwards the two
 * Function0 callbacks, the action and navigation callbacks and the profile state to
 * DeleteAccountReason. Variant 1 reads the user details from the state and draws
 * DeleteAccountContent with a Context and Typography. Two Object fields hold the values that
 * differ between the variants and are cast back in invoke, so each field's real type depends on
 * variant.
 */
public final class DeleteAccountScreenFunction implements Function2<Composer, Integer, Unit> {
    // 0: reason screen with two callbacks, otherwise: account content with context and typography
    public final int variant;
    /**
     * A Function0 (onBack) in variant 0 and a Context in variant 1; a cast to the other type would
     * throw ClassCastException.
     */
    public final Object $callbackOrContext;
    public final Function1 $onAction;
    public final ProfileState $profileState;
    public final Function1 $onNavigate;
    /**
     * A Function0 (onConfirm) in variant 0 and a Typography in variant 1.
     */
    public final Object $callbackOrTypography;

    public DeleteAccountScreenFunction(Function0 onBack, Function1 onAction, ProfileState profileState,
                                       Function1 onNavigate, Function0 onConfirm, int flags) {
        variant = 0;
        $callbackOrContext = onBack;
        $onAction = onAction;
        $profileState = profileState;
        $onNavigate = onNavigate;
        $callbackOrTypography = onConfirm;
    }

    /**
     * Sets variant 1, which reaches the default branch of the switch; only 0 picks the reason
     * screen.
     */
    public DeleteAccountScreenFunction(ProfileState profileState, Context context, Function1 onAction,
                                       Typography typography, Function1 onNavigate) {
        variant = 1;
        $profileState = profileState;
        $callbackOrContext = context;
        $onAction = onAction;
        $callbackOrTypography = typography;
        $onNavigate = onNavigate;
    }

    @Override
    public Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        switch (variant) {
            case 0:
                {
                    Function0 onBack = (Function0) $callbackOrContext;
                    Function0 onConfirm = (Function0) $callbackOrTypography;
                    // The fixed value 1 is passed through updateChangedFlags, so the flags this
                    // call forwards never depend on the $changed argument.
                    int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                    DeleteAccountReasonKtKt.DeleteAccountReason(onBack, $onAction, $profileState, $onNavigate, onConfirm,
                            $composer, changed);
                    break;
                }
            default:
                {
                    Context context = (Context) $callbackOrContext;
                    Typography typography = (Typography) $callbackOrTypography;
                    // The second argument is the low bit of $changed. The first is false only when
                    // the low two bits are exactly binary 10.
                    if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                        ProfileAnalyticsResponse profileAnalysisData = $profileState.getUserDetails();
                        // With no details, an empty group is opened under one key; with details,
                        // another key is used, so Compose treats the switch as replacing content.
                        if (profileAnalysisData == null) {
                            $composer.startReplaceGroup(-1129748089);
                        } else {
                            $composer.startReplaceGroup(-1129748088);
                            // A nested group is opened only when user data exists, and a different
                            // key is used when it does not. The inner group closes before the
                            // outer one, keeping both balanced.
                            if (profileAnalysisData.getUserData() != null) {
                                $composer.startReplaceGroup(1927627286);
                                User userData = profileAnalysisData.getUserData();
                                String name;
                                // The user data is read again here and still checked for null; a
                                // missing user or a missing name gives an empty name string.
                                if (userData == null || (name = userData.getName()) == null) {
                                    name = "";
                                }
                                // The two flags DeleteAccountContent takes (isPaused, isDeleteExpanded) are the
                                // state's pause and delete section flags, as its Kotlin caller passes them.
                                boolean isLoading = $profileState.getPauseDialogVisible();
                                boolean isDeleted = $profileState.getDeleteDialogVisible();
                                // The flags sent on are built only from the response type's
                                // stability value shifted six bits; none of the bits from $changed
                                // are carried over.
                                int changed = ProfileAnalyticsResponse.$stable << 6;
                                DeleteAccountScreenKtKt.DeleteAccountContent(context, $onAction, profileAnalysisData,
                                        typography, $onNavigate, name, isLoading, isDeleted, $composer, changed);
                            } else {
                                $composer.startReplaceGroup(1923675127);
                            }
                            $composer.endReplaceGroup();
                        }
                        $composer.endReplaceGroup();
                    } else {
                        // This path runs when shouldExecute returns false; no group is opened, and
                        // skipToGroupEnd keeps the earlier output.
                        $composer.skipToGroupEnd();
                    }
                    break;
                }
        }
    }
}
