/*
 * Delays a call to LevelPlayerScreenKt.minimizePlayer until the lambda is invoked, holding all ten
 * of its arguments as final fields. invoke forwards them in the order the constructor received
 * them and returns Unit, so any effect comes from minimizePlayer itself.
 */
package level.game.feature_media_player.audio.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import level.game.feature_media_player.audio.data.MediaPlayerService;
import level.game.level_core.components.LevelContext;

public final class PlayerLaunchAction implements Function0 {
    public final Function0 $onClose;
    public final boolean $singleLine;
    public final LevelContext $subtle;
    public final Function0 $onRetry;
    public final boolean $route;
    public final AudioViewModel $viewModel;
    public final Function1 $onMinimize;
    public final boolean $isUrgent;
    public final Function1 $onService;
    public final MediaPlayerService $mediaPlayerServices;

    /**
     * The field names don't follow the parameter names, and the mapping is purely positional: for
     * example, the second parameter flag becomes $singleLine and the fifth, flag2, becomes $route.
     */
    public PlayerLaunchAction(Function0 function0, boolean flag, LevelContext levelContext, Function0 function02, boolean flag2, AudioViewModel audioViewModel, Function1 function1, boolean flag3, Function1 function12, MediaPlayerService mediaPlayerService) {
        this.$onClose = function0;
        this.$singleLine = flag;
        this.$subtle = levelContext;
        this.$onRetry = function02;
        this.$route = flag2;
        this.$viewModel = audioViewModel;
        this.$onMinimize = function1;
        this.$isUrgent = flag3;
        this.$onService = function12;
        this.$mediaPlayerServices = mediaPlayerService;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Keep this list in step with the constructor order, because the two Function0 and two
        // Function1 slots could be swapped without a compile error.
        LevelPlayerScreenKt.minimizePlayer(this.$onClose, this.$singleLine, this.$subtle, this.$onRetry, this.$route, this.$viewModel, this.$onMinimize, this.$isUrgent, this.$onService, this.$mediaPlayerServices);
        return Unit.INSTANCE;
    }
}
