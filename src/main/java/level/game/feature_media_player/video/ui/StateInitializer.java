/*
 * Supplies initial values as Function0 results, one per kind. Depending on the kind, the result is
 * a long, int or float state holder from the Compose runtime, the result of SnapshotStateKt.g on
 * Boolean.FALSE, an empty string or the text 00:00, or Unit. Every call for a state-creating kind
 * returns a new object, so callers that want a single holder must keep the result themselves.
 */
package level.game.feature_media_player.video.ui;

import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotLongStateKt;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

import level.game.feature_my_subscription.presentation.CancelOfferBottomSheetKt;

public final class StateInitializer implements Function0 {
	// Selects which initial state this instance creates
	public final int kind;

	public StateInitializer(int kind) {
		this.kind = kind;
	}

	@Override
	public final Object invoke() {
		// The return type is Object, so callers must cast to what their kind yields. For example,
		// kind 5 gives a float state starting at 1.0, and kind 9 gives the result of
		// SnapshotStateKt.g on the text 00:00.
		switch (kind) {
			case 0: {
				// Kinds 0, 10, 12 and 13 start a long state at 0; kind 7 starts an int state at 0.
				KProperty[] properties = VideoPlayerViewModel.delegatedProperties;
				return SnapshotLongStateKt.mutableLongStateOf(0L);
			}
			case 1: {
				KProperty[] properties = VideoPlayerViewModel.delegatedProperties;
				// Kinds 1 to 4, 11 and 15 to 17 pass Boolean.FALSE to SnapshotStateKt.g; kinds 6,
				// 8 and 14 pass an empty string.
				return SnapshotStateKt.g(Boolean.FALSE);
			}
			case 2: {
				KProperty[] properties = VideoPlayerViewModel.delegatedProperties;
				return SnapshotStateKt.g(Boolean.FALSE);
			}
			case 3: {
				KProperty[] properties = VideoPlayerViewModel.delegatedProperties;
				return SnapshotStateKt.g(Boolean.FALSE);
			}
			case 4: {
				KProperty[] properties = VideoPlayerViewModel.delegatedProperties;
				return SnapshotStateKt.g(Boolean.FALSE);
			}
			case 5: {
				KProperty[] properties = VideoPlayerViewModel.delegatedProperties;
				return PrimitiveSnapshotStateKt.mutableFloatStateOf(1.0F);
			}
			case 6: {
				KProperty[] properties = VideoPlayerViewModel.delegatedProperties;
				return SnapshotStateKt.g("");
			}
			case 7: {
				KProperty[] properties = VideoPlayerViewModel.delegatedProperties;
				return SnapshotIntStateKt.mutableIntStateOf(0);
			}
			case 8: {
				KProperty[] properties = VideoPlayerViewModel.delegatedProperties;
				return SnapshotStateKt.g("");
			}
			case 9: {
				KProperty[] properties = VideoPlayerViewModel.delegatedProperties;
				return SnapshotStateKt.g("00:00");
			}
			case 10: {
				KProperty[] properties = VideoPlayerViewModel.delegatedProperties;
				return SnapshotLongStateKt.mutableLongStateOf(0L);
			}
			case 11: {
				KProperty[] properties = VideoPlayerViewModel.delegatedProperties;
				return SnapshotStateKt.g(Boolean.FALSE);
			}
			case 12: {
				KProperty[] properties = VideoPlayerViewModel.delegatedProperties;
				return SnapshotLongStateKt.mutableLongStateOf(0L);
			}
			case 13: {
				KProperty[] properties = VideoPlayerViewModel.delegatedProperties;
				return SnapshotLongStateKt.mutableLongStateOf(0L);
			}
			case 14: {
				KProperty[] properties = VideoPlayerViewModel.delegatedProperties;
				return SnapshotStateKt.g("");
			}
			case 15: {
				KProperty[] properties = VideoPlayerViewModel.delegatedProperties;
				return SnapshotStateKt.g(Boolean.FALSE);
			}
			case 16: {
				KProperty[] properties = VideoPlayerViewModel.delegatedProperties;
				return SnapshotStateKt.g(Boolean.FALSE);
			}
			case 17: {
				KProperty[] properties = VideoPlayerViewModel.delegatedProperties;
				return SnapshotStateKt.g(Boolean.FALSE);
			}
			// Kind 18 creates nothing and returns Unit.
			case 18:
				return Unit.INSTANCE;
			case 19:
				// Kinds 19 to 22 and 24 to 26 also pass Boolean.FALSE to g, and kind 23 starts an
				// int state at 0. Unlike kinds 0 to 17, these do not read VideoPlayerViewModel.
				return SnapshotStateKt.g(Boolean.FALSE);
			case 20:
				return SnapshotStateKt.g(Boolean.FALSE);
			case 21:
				return SnapshotStateKt.g(Boolean.FALSE);
			case 22:
				return SnapshotStateKt.g(Boolean.FALSE);
			case 23:
				return SnapshotIntStateKt.mutableIntStateOf(0);
			case 24:
				return SnapshotStateKt.g(Boolean.FALSE);
			case 25:
				return SnapshotStateKt.g(Boolean.FALSE);
			case 26:
				return SnapshotStateKt.g(Boolean.FALSE);
			case 27: {
				// Kinds 27 and 28 read CancelOfferBottomSheetKt.initialValue and return Unit, the
				// same result as any kind not listed.
				int initialValue = CancelOfferBottomSheetKt.initialValue;
				return Unit.INSTANCE;
			}
			case 28: {
				int initialValue = CancelOfferBottomSheetKt.initialValue;
				return Unit.INSTANCE;
			}
			default:
				return Unit.INSTANCE;
		}
	}
}
