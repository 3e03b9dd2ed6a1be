/*
 * Replays DiaryCommonHistoryScreenKt.DiaryEntryList with the captured helper, typography,
 * callbacks and entry list whenever Compose invokes it with a Composer and an Integer. The Integer
 * is read and dropped. The changed flags passed on are rebuilt from the captured changedFlags on
 * each call, so the same instance makes the same call on every recomposition.
 */
package level.game.feature_diary.presentation;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.level_core.data.EventHelper;

/**
 * Recomposition lambda for the diary entry list. Kind 0 redraws the common-history list and any
 * other kind the main-screen list (the main screen shows the same DiaryEntryList), both with the
 * same captured arguments.
 */
public final class DiaryScreenContent2 implements Function2 {
    public final int changedFlags;

    public final List entries;

    public final Function2 onNavigate;

    public final Function1 onEvent;

    public final EventHelper helper;

    public final Typography typography;

    public final int kind;
    public DiaryScreenContent2(final EventHelper eventHelper,final Typography typography, final Function2 onNavigate, final Function1 onEvent, final List entries, final int n, final int kind) {
        this.kind = kind;
        this.helper = eventHelper;
        this.typography = typography;
        this.onNavigate = onNavigate;
        this.onEvent = onEvent;
        this.entries = entries;
        // n is kept as changedFlags and is only used after its low bit has been set.
        this.changedFlags = n;
    }

    @Override
    public final Object invoke(final Object p0, Object p1) {
        Composer composer;
        switch (kind) {
            case 0 -> {
                composer = (Composer) p0;
                ((Number) p1).intValue();
                // Setting bit 0 means a stored value of 4 is sent as 5 and 0 is sent as 1; an odd
                // value such as 3 is sent unchanged.
                final int a = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                // entries is passed through as a raw List, and its element type is not checked
                // here.
                DiaryCommonHistoryScreenKt.DiaryEntryList(helper, typography, this.onNavigate, this.onEvent, this.entries, composer,a);

                return Unit.INSTANCE;
            }
            default -> {
                composer = (Composer) p0;
                ((Number) p1).intValue();
                final int a = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                DiaryCommonHistoryScreenKt.DiaryEntryList(helper, typography, this.onNavigate, this.onEvent, this.entries, composer,a);


                return Unit.INSTANCE;
            }
        }

    }
}
