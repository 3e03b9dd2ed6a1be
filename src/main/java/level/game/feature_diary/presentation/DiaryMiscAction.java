package level.game.feature_diary.presentation;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.foundation.lazy.LazyListState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import level.game.level_core.constants.Screens;

public final class DiaryMiscAction implements Function0 {
    public final int kind;


    // Launcher, list state or navigation callback, depending on kind.
    public final Object target;


    public DiaryMiscAction(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {

        switch (kind) {
            // A target whose type does not match the kind throws ClassCastException.
            case 0 -> {

                ((ManagedActivityResultLauncher) target).launch(new androidx.activity.result.PickVisualMediaRequest.Builder().build());

                return Unit.INSTANCE;
            }

            case 1 -> {
                final LazyListState lazyListState = (LazyListState) target;

                // Unlike the other kinds this returns a Boolean, not Unit. It is true when the first visible item
                // index is above 0 or its scroll offset is above 200: index 0 with offset 201 gives true, with 200 false.
                return lazyListState.getFirstVisibleItemIndex() > 0 || lazyListState.getFirstVisibleItemScrollOffset() > 200;

            }

            default -> {

                ((Function2) target).invoke(Screens.DiaryAddCategory.INSTANCE, "Add Category");

                return Unit.INSTANCE;

            }

        }


    }
}
