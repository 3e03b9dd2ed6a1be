/*
 * Title label that shows the diary type held in the captured DiaryState, in two variants chosen by
 * kind. Both read state.diaryDetailData and its getDiaryType(), style it with getTitleLarge and
 * colors.textPrimary, and give it to TextKt.c. They differ in the fallback used when the data or
 * the type is null, and in whether a padded Modifier is passed. When the Composer says not to run,
 * skipToGroupEnd is called instead.
 */
package level.game.feature_diary.presentation;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import level.game.feature_diary.domain.DiaryEditData;
import level.game.feature_diary.events.DiaryState;
import level.game.level_core.ui.LevelColors;
import level.game.level_resources.theme.TypeKt;

public final class DiaryTypeLabel implements Function2 {
    public final int kind;
    public final DiaryState state;
    public final LevelColors colors;

    public DiaryTypeLabel(DiaryState state, LevelColors levelColors, int kind) {
        this.kind = kind;
        this.state = state;
        this.colors = levelColors;
    }

    @Override
    public final Object invoke(final Object p0, Object p1) {
        final Composer composer;
        final int intValue;
        Unit unit;

        switch (kind) {
            case 0 -> {
                composer = (Composer) p0;
                // p1 is read as a Number. The Composer is told whether its low two bits differ
                // from 2, and is also given its low bit.
                intValue = ((Number) p1).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {

                    final LevelColors a;
                    a = colors;
                    final DiaryState j = state;
                    final TextStyle textStyle = TypeKt.getTitleLarge();

                    final long c = a.textPrimary;
                    final DiaryEditData diaryDetailData = j.diaryDetailData;
                    String string;
                    // The assignment inside the condition calls getDiaryType() once. A null detail
                    // object or a null type both end with "Blank Page", while any non-null type is
                    // shown unchanged.
                    if (diaryDetailData == null || (string = diaryDetailData.getDiaryType()) == null) {
                        string = "Blank Page";
                    }
                    final Modifier q = PaddingKt.j(Modifier.Companion, 10, 20, 0.0F, 0.0F, 12);
                    TextKt.c(string, q, c, 0, null, null, null, 0, null, null,0, 0, false,0,0,null,textStyle,composer,48,0,131064);
                }
                else  {
                    composer.skipToGroupEnd();
                }
                unit = Unit.INSTANCE;
                return unit;
            }
            default -> {
                composer = (Composer) p0;
                intValue = ((Number) p1).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    final LevelColors a2 = colors;
                    final DiaryState state2 = state;
                    final TextStyle textStyle2 = TypeKt.getTitleLarge();
                    final long e = a2.textPrimary;
                    final DiaryEditData diaryDetailData2 = state2.diaryDetailData;
                    // Unlike kind 0, a missing detail object or a missing type shows nothing here,
                    // because the label falls back to an empty string rather than "Blank Page".
                    String diaryType = "";
                    if (diaryDetailData2 != null) {
                        final String diaryType2 = diaryDetailData2.getDiaryType();
                        if (diaryType2 != null) {
                            diaryType = diaryType2;
                        }
                    }
                    // No Modifier is passed here, while kind 0 passes the one built with
                    // PaddingKt.j.
                    TextKt.c(diaryType,null, e, 0, null, null, null, 0, null, null,0, 0, false, 0, 0,null, textStyle2, composer, 0,0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                unit = Unit.INSTANCE;
                return unit;
            }
        }
    }


}
