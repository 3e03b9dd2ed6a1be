/*
 * Returns one of several unrelated values chosen by an integer fixed at construction. These
 * include Screens object serializers, a directionality lookup map, a boxed zero, Unit, java.time
 * formatters for UTC offsets and year-month text, a message string, serializers from static
 * factories on response classes, and the result of SnapshotStateKt.g applied to false. Branches
 * that use new build a fresh object on every call, and nothing is cached.
 */
package level.game.serializers;

import androidx.compose.runtime.SnapshotStateKt;

import java.lang.annotation.Annotation;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.SignStyle;
import java.time.temporal.ChronoField;
import java.util.LinkedHashMap;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.enums.EnumEntries;
import kotlin.jvm.functions.Function0;
import kotlin.text.CharDirectionality;
import kotlin.time.AbstractLongTimeSource;

import kotlinx.datetime.UtcOffsetJvmKt;
import kotlinx.datetime.YearMonthJvmKt;
import kotlinx.serialization.internal.ObjectSerializer;

import level.game.MainActivity;
import level.game.level_core.constants.Screens;
import level.game.level_core.data.responses.CommonActivitiesResponse;
import level.game.level_core.data.responses.CommunityPostDto;
import level.game.level_core.data.responses.PollOptionResponse;
import level.game.level_core.data.responses.TodayBannerItem;
import level.game.level_core.data.responses.TodayBannerResponse;
import level.game.level_core.data.responses.TodayTopData;

/**
 * Raw Function0: the runtime type of invoke's result differs by index, so a caller must know which
 * index it used before casting.
 */
public final class ScreenAndConstantProvider implements Function0 {
    /**
     * Selector read by invoke. Values 0 to 28 have explicit cases, and anything else, negatives
     * included, lands on the default branch.
     */
    public final int selectorIndex;

    public ScreenAndConstantProvider(int index) {
        this.selectorIndex = index;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Indices 0 to 9 build ObjectSerializers, each with a screen's qualified serial name, its
        // singleton and no annotations.
        switch (this.selectorIndex) {
            case 0:
                return new ObjectSerializer("level.game.level_core.constants.Screens.WorkoutPlannerLoading", Screens.WorkoutPlannerLoading.INSTANCE, new Annotation[0]);
            case 1:
                return new ObjectSerializer("level.game.level_core.constants.Screens.WorkoutPlannerOverview", Screens.WorkoutPlannerOverview.INSTANCE, new Annotation[0]);
            case 2:
                return new ObjectSerializer("level.game.level_core.constants.Screens.WorkoutPlannerSetWeight", Screens.WorkoutPlannerSetWeight.INSTANCE, new Annotation[0]);
            case 3:
                return new ObjectSerializer("level.game.level_core.constants.Screens.WorkoutPlannerSetupQuestion", Screens.WorkoutPlannerSetupQuestion.INSTANCE, new Annotation[0]);
            case 4:
                return new ObjectSerializer("level.game.level_core.constants.Screens.WorkoutVideoStartScreen", Screens.WorkoutVideoStartScreen.INSTANCE, new Annotation[0]);
            case 5:
                return new ObjectSerializer("level.game.level_core.constants.Screens.XpShopInfoScreen", Screens.XpShopInfoScreen.INSTANCE, new Annotation[0]);
            case 6:
                return new ObjectSerializer("level.game.level_core.constants.Screens.XpShopMainScreen", Screens.XpShopMainScreen.INSTANCE, new Annotation[0]);
            case 7:
                return new ObjectSerializer("level.game.level_core.constants.Screens.XpShopRedeemScreen", Screens.XpShopRedeemScreen.INSTANCE, new Annotation[0]);
            case 8:
                return new ObjectSerializer("level.game.level_core.constants.Screens.YearlyWrapScreen", Screens.YearlyWrapScreen.INSTANCE, new Annotation[0]);
            case 9:
                return new ObjectSerializer("level.game.level_core.constants.Screens.YourReportedIssuesScreen", Screens.YourReportedIssuesScreen.INSTANCE, new Annotation[0]);
            case 10:
                // Maps each directionality's value to its entry.
                EnumEntries<CharDirectionality> entries = CharDirectionality.getEntries();
                // Presizes the map from the entry count so it does not rehash while filling. The
                // 10 is only a fallback for a collection of unknown size. The floor raises small
                // results, for example a computed capacity of 12 becomes 16.
                int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(entries, 10));
                if (capacity < 16) {
                    capacity = 16;
                }
                LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
                // LinkedHashMap keeps declaration order. If two entries shared a value, the later
                // put would replace the earlier one under that key.
                for (Object obj : entries) {
                    linkedHashMap.put(Integer.valueOf(((CharDirectionality) obj).getValue()), obj);
                }
                return linkedHashMap;
            case 11:
                return 0L;
            case 12:
                return Unit.INSTANCE;
            case 13:
                Lazy lazy = UtcOffsetJvmKt.a;
                DateTimeFormatterBuilder dateTimeFormatterBuilder = new DateTimeFormatterBuilder();
                // Case-insensitive parsing lets a lowercase z be read as the zero offset.
                // appendOffsetId writes hours and minutes with a colon, adds seconds only when
                // non-zero, and writes zero as Z.
                dateTimeFormatterBuilder.parseCaseInsensitive();
                dateTimeFormatterBuilder.appendOffsetId();
                return dateTimeFormatterBuilder.toFormatter();
            case 14:
                Lazy lazy2 = UtcOffsetJvmKt.a;
                DateTimeFormatterBuilder dateTimeFormatterBuilder2 = new DateTimeFormatterBuilder();
                dateTimeFormatterBuilder2.parseCaseInsensitive();
                // Pattern +HHmmss always prints hours, and prints minutes and seconds only when
                // non-zero, with no colons. For example, five hours thirty prints +0530, exactly
                // five hours prints +05, and zero prints Z.
                dateTimeFormatterBuilder2.appendOffset("+HHmmss", "Z");
                return dateTimeFormatterBuilder2.toFormatter();
            case 15:
                Lazy lazy3 = UtcOffsetJvmKt.a;
                DateTimeFormatterBuilder dateTimeFormatterBuilder3 = new DateTimeFormatterBuilder();
                dateTimeFormatterBuilder3.parseCaseInsensitive();
                // Pattern +HHMM always prints hours and minutes with no colon and drops seconds.
                // So five hours thirty prints +0530, and zero prints the literal +0000 rather than
                // Z.
                dateTimeFormatterBuilder3.appendOffset("+HHMM", "+0000");
                return dateTimeFormatterBuilder3.toFormatter();
            case 16:
                Lazy lazy4 = YearMonthJvmKt.a;
                DateTimeFormatterBuilder dateTimeFormatterBuilder4 = new DateTimeFormatterBuilder();
                dateTimeFormatterBuilder4.parseCaseInsensitive();
                // Years take 4 to 10 digits, and EXCEEDS_PAD adds a plus sign only to positive
                // years wider than four digits. The month is always two digits, so month seven
                // reads 07.
                dateTimeFormatterBuilder4.appendValue(ChronoField.YEAR, 4, 10, SignStyle.EXCEEDS_PAD);
                dateTimeFormatterBuilder4.appendLiteral('-');
                dateTimeFormatterBuilder4.appendValue(ChronoField.MONTH_OF_YEAR, 2);
                return dateTimeFormatterBuilder4.toFormatter();
            case 17:
                return "Invalid timezone format";
            case 18:
                // Indices 18 to 25 delegate to static factories. CommunityPostDto and
                // TodayBannerItem each expose two different factories reached by different
                // indices, so those indices are not interchangeable.
                return CommonActivitiesResponse.createFieldSerializer();
            case 19:
                return CommunityPostDto.createOtherFieldSerializer();
            case 20:
                return CommunityPostDto.createFieldSerializer();
            case 21:
                return PollOptionResponse.createFieldSerializer();
            case 22:
                return TodayBannerItem.createFieldSerializer();
            case 23:
                return TodayBannerItem.createOtherFieldSerializer();
            case 24:
                return TodayBannerResponse.createFieldSerializer();
            case 25:
                return TodayTopData.createFieldSerializer();
            case 26:
                int flags = MainActivity.defaultFlags;
                return Unit.INSTANCE;
            case 27:
                int flags2 = MainActivity.defaultFlags;
                // Indices 27, 28 and every unmatched value all return SnapshotStateKt.g called
                // with Boolean.FALSE, one call per invoke.
                return SnapshotStateKt.g(Boolean.FALSE);
            case 28:
                int flags3 = MainActivity.defaultFlags;
                return SnapshotStateKt.g(Boolean.FALSE);
            default:
                int flags4 = MainActivity.defaultFlags;
                return SnapshotStateKt.g(Boolean.FALSE);
        }
    }

    // Selects the zero-value branch for a long time source.
    public ScreenAndConstantProvider(AbstractLongTimeSource source) {
        // The source argument is not stored, so an instance built here behaves exactly like one
        // built with index 11.
        this.selectorIndex = 11;
    }
}
