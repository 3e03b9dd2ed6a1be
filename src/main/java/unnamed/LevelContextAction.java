/*
 * Runs one of four context actions around the stored completion callback, picked by the classId
 * given to the constructor. Branches 0 and 1 call the callback directly. Branches 2 and 3 hand it
 * to the context wrapped in another callback object, so whether and when it runs then depends on
 * the context.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import level.game.feature_media_player.audio.presentation.LevelPlayerScreenKt;
import level.game.feature_personal_coach.ui.components.ComponentCallbackRunner;
import level.game.level_core.components.LevelContext;
import level.game.ui.CallbackInvoker;
import level.game.ui.LevelContextAction2;
import level.game.ui.WhatsAppCommunityScreenKt;

public final class LevelContextAction implements Function0 {
    public final int classId;
    public final LevelContext $context;
    public final Function0 $onDone;

    public LevelContextAction(LevelContext levelContext, Function0 function0, int i) {
        this.classId = i;
        this.$context = levelContext;
        this.$onDone = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.classId;
        Function0 function0 = this.$onDone;
        LevelContext levelContext = this.$context;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                Object debugUtil = TodayScreenKt.DEBUG_UTIL;
                // The callback is skipped once wrapUpFinished holds true, so after that point this
                // branch does nothing.
                if (!((Boolean) levelContext.wrapUpFinished.getValue()).booleanValue()) {
                    function0.invoke();
                }
                return unit;
            case 1:
                float f = LevelPlayerScreenKt.TEXT_SIZE;
                // The coach card is hidden before the callback runs, so the callback already sees
                // the hidden state.
                levelContext.hideCoachCard();
                function0.invoke();
                return unit;
            case 2:
                // The trailing 4 is the Kotlin default-argument mask of the $default helper, so
                // the parameters it marks take their declared defaults.
                LevelContext.showCoachSheetDefault$default(levelContext, true, new ComponentCallbackRunner(14, function0), 4);
                return unit;
            default:
                int i2 = WhatsAppCommunityScreenKt.DEBUG_FLAG;
                levelContext.showO1Dialog(new CallbackInvoker(1, function0), true, new LevelContextAction2(levelContext, 1));
                return unit;
        }
    }
}
