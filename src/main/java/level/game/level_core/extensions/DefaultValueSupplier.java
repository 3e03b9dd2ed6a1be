package level.game.level_core.extensions;

import androidx.compose.runtime.SnapshotLongStateKt;
import androidx.compose.runtime.SnapshotStateKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

import level.game.level_core.screens.WebViewScreenKt$WebViewScreen$2$3$1$1$1;
import level.game.level_core.yearly_wrap.screens.WrapStoryKt;
import level.game.ui.HomeViewModel;

/**
 * Supplier of default callbacks and initial values chosen by id. Nothing but the id is captured,
 * so one instance per id can be shared.
 */
public final class DefaultValueSupplier implements Function0 {
    public final int id;

    public DefaultValueSupplier(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            // Ids 0 to 10 return the manager's default handlers, one per speech or lifecycle
            // event.
            case 0:
                return TextToSpeechManager.defaultOnSpeakDone();
            case 1:
                return TextToSpeechManager.defaultOnSpeakStart();
            case 2:
                return TextToSpeechManager.defaultOnSpeakError();
            case 3:
                return TextToSpeechManager.defaultOnRateApplied();
            case 4:
                return TextToSpeechManager.defaultOnRateFailed();
            case 5:
                return TextToSpeechManager.defaultOnLanguageApplied();
            case 6:
                return TextToSpeechManager.defaultOnLanguageFailed();
            case 7:
                return TextToSpeechManager.defaultOnInitSuccess();
            case 8:
                return TextToSpeechManager.defaultOnInitFailure();
            case 9:
                return TextToSpeechManager.defaultOnStop();
            case 10:
                return TextToSpeechManager.defaultOnShutdown();
            case 11:
                // Ids 11 to 25 just return Unit. Ids 12 and 17 first read a static field.
                return Unit.INSTANCE;
            case 12: {
                // reading the static field makes sure the class is initialized
                int stability = WebViewScreenKt$WebViewScreen$2$3$1$1$1.stability;
                return Unit.INSTANCE;
            }
            case 13:
                return Unit.INSTANCE;
            case 14:
                return Unit.INSTANCE;
            case 15:
                return Unit.INSTANCE;
            case 16:
                return Unit.INSTANCE;
            case 17: {
                // reading the static field makes sure the class is initialized
                List storyItems = WrapStoryKt.storyItems;
                return Unit.INSTANCE;
            }
            case 18:
                return Unit.INSTANCE;
            case 19:
                return Unit.INSTANCE;
            case 20:
                return Unit.INSTANCE;
            case 21:
                return Unit.INSTANCE;
            case 22:
                return Unit.INSTANCE;
            case 23:
                return Unit.INSTANCE;
            case 24:
                return Unit.INSTANCE;
            case 25:
                return Unit.INSTANCE;
            case 26: {
                // The read value is unused. Only the class initialization it triggers matters.
                KProperty[] properties = HomeViewModel.delegatedProperties;
                // Each call builds a new state holder starting at false, so callers never share
                // one.
                return SnapshotStateKt.g(Boolean.FALSE);
            }
            case 27: {
                KProperty[] properties = HomeViewModel.delegatedProperties;
                // The int literal 0 is widened, so the state starts at 0L.
                return SnapshotLongStateKt.mutableLongStateOf(0);
            }
            case 28: {
                KProperty[] properties = HomeViewModel.delegatedProperties;
                return Unit.INSTANCE;
            }
            // Unknown ids return Unit instead of failing.
            default:
                return Unit.INSTANCE;
        }
    }
}
