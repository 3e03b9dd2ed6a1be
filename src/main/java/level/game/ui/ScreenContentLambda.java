/*
 * Supplies composable content for one of two screens as a Function2 of composer and changed flags.
 * Each constructor fixes kind and fills the same generic fields with different types. The String
 * constructor sets kind 0 for the voice search screen, and the EventHelper constructor sets kind 1
 * for the WhatsApp community screen. invoke casts the fields back according to kind, so a field's
 * type is known only together with kind.
 */
package level.game.ui;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotMutableStateImpl;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.event.HomeScreenState;
import level.game.level_core.components.LevelContext;
import level.game.level_core.components.LevelUserType;
import level.game.level_core.data.EventHelper;

import unnamed.LevelContextAction;

public final class ScreenContentLambda implements Function2 {
    public final int kind;
    public final Object subject;
    public final Function firstCallback;
    public final Object extra;
    public final Object dependency;
    public final Function secondCallback;

    /**
     * Sets kind 1. levelContext goes into dependency and typography into extra, which the default
     * branch of invoke relies on when casting.
     */
    public ScreenContentLambda(EventHelper eventHelper, Function0 firstCallback, LevelContext levelContext, Function0 secondCallback, Typography typography) {
        this.kind = 1;
        this.subject = eventHelper;
        this.firstCallback = firstCallback;
        this.dependency = levelContext;
        this.secondCallback = secondCallback;
        this.extra = typography;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        switch (this.kind) {
            case 0:
                ((Number) changedObject).intValue();
                // Passes updateChangedFlags(1) rather than the incoming changed value.
                VoiceSearchScreenKt.VoiceSearchScreen((String) subject, (Function1) firstCallback, (HomeScreenState) extra, (Function1) dependency, (Function1) secondCallback, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default: {
                LevelContext levelContext = (LevelContext) dependency;
                Function0 onAction = (Function0) secondCallback;
                int changed = ((Number) changedObject).intValue();
                int debugFlag = WhatsAppCommunityScreenKt.DEBUG_FLAG;
                // For example, changed 2 gives the arguments 0 and false, and changed 3 gives 1
                // and true. When composer.q returns false, composer.F runs and no content is
                // emitted.
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    boolean isPremium = ((SnapshotMutableStateImpl) levelContext.userType).getValue() == LevelUserType.PREMIUM;
                    // The non-short-circuit | makes both composer.A and composer.M run on every
                    // pass, even when the first already returns true.
                    boolean inputsChanged = composer.A(levelContext) | composer.M(onAction);
                    Object action = composer.y();
                    // Reuse the remembered action unless its inputs changed
                    if (inputsChanged || action == Composer.Companion.a) {
                        // Case 3 of LevelContextAction is built from the context and onAction,
                        // then handed to composer.r.
                        action = new LevelContextAction(levelContext, onAction, 3);
                        composer.r(action);
                    }
                    WhatsAppCommunityScreenKt.WhatsAppCommunityContent((EventHelper) subject, (Function0) firstCallback, isPremium, (Function0) action, (Typography) extra, composer, EventHelper.$stable);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Sets kind 0, storing homeScreenState in extra and the second Function1 in dependency, the
     * slots that case 0 reads back.
     */
    public ScreenContentLambda(String subject, Function1 firstCallback, HomeScreenState homeScreenState, Function1 dependency, Function1 secondCallback, int i) {
        this.kind = 0;
        this.subject = subject;
        this.firstCallback = firstCallback;
        this.extra = homeScreenState;
        this.dependency = dependency;
        this.secondCallback = secondCallback;
    }
}
