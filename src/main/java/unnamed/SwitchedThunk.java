/*
 * Each invoke computes a value, or performs an action, chosen only by the index fixed at
 * construction. The cases return static serializers from FreeTrialData and NewPaymentPageData, new
 * LevelContext and Navigation objects, mutable int states starting at 0, Unit results, the results
 * of AdIdHelperKt and VisitType calls, and sealed serializers and class descriptors for the
 * kotlinx-datetime DateTimeUnit types. Two cases end the process instead of returning. Cases that
 * construct an object build a new one on every call, so a caller that needs one shared instance
 * must keep the first result.
 */
package unnamed;

import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotIntStateKt;

import com.moengage.core.internal.ads.AdIdHelperKt;
import com.moengage.core.internal.model.VisitType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.datetime.DateTimeUnit;
import kotlinx.datetime.serializers.DateBasedDateTimeUnitSerializer;
import kotlinx.datetime.serializers.DateTimeUnitSerializer;
import kotlinx.datetime.serializers.DayBasedDateTimeUnitSerializer;
import kotlinx.datetime.serializers.MonthBasedDateTimeUnitSerializer;
import kotlinx.datetime.serializers.TimeBasedDateTimeUnitSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import level.game.level_core.components.LevelContext;
import level.game.navigation.Navigation;

// Selects one of several lazily computed values by index.
public final class SwitchedThunk implements Function0 {
    /**
     * Values 0 to 27 each have a case. Any other value, negatives included, falls to the default
     * and returns the TimeBased descriptor.
     */
    public final int index;

    public SwitchedThunk(int index) {
        this.index = index;
    }

    @Override
public final Object invoke() {
        switch (index) {
            case 0:
                return FreeTrialData.infoArraySerializer();
            case 1:
                return FreeTrialData.benefitListSerializer();
            case 2:
                {
                    DynamicProvidableCompositionLocal localLevelContext = LevelUIKt.LocalLevelContext;
                    // Returns a new LevelContext on every call, never a shared one.
                    return new LevelContext();
                }
            case 3:
                {
                    int marker = NavigationRootKt.initMarker;
                    return new Navigation();
                }
            case 4:
                return NewPaymentPageData.productCardTitlesSerializer();
            case 5:
                return NewPaymentPageData.iOSProductCardTitlesSerializer();
            case 6:
                return NewPaymentPageData.benefitsSerializer();
            case 7:
                {
                    Object marker = TodayScreenKt.initMarker;
                    // Each call yields a new state holding 0, so two invocations never share a
                    // counter.
                    return SnapshotIntStateKt.mutableIntStateOf(0);
                }
            case 8:
                {
                    Object marker = TodayScreenKt.initMarker;
                    return SnapshotIntStateKt.mutableIntStateOf(0);
                }
            case 9:
                {
                    Object marker = TodayScreenKt.initMarker;
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    Object marker = TodayScreenKt.initMarker;
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    Object marker = TodayScreenKt.initMarker;
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    Object marker = TodayScreenKt.initMarker;
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    Object marker = TodayScreenKt.initMarker;
                    // Cases 7, 8, 13 and 14 behave identically, each returning a new state holding
                    // 0.
                    return SnapshotIntStateKt.mutableIntStateOf(0);
                }
            case 14:
                {
                    Object marker = TodayScreenKt.initMarker;
                    return SnapshotIntStateKt.mutableIntStateOf(0);
                }
            case 15:
                {
                    Object marker = TodayScreenKt.initMarker;
                    // Cases 9 to 12, 15, 16 and 19 all return Unit.INSTANCE and produce no other
                    // value.
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    Object marker = TodayScreenKt.initMarker;
                    return Unit.INSTANCE;
                }
            case 17:
                // Terminates the JVM with status 0. The throw after it runs only if exit returns,
                // and it keeps the case from falling through into case 19.
                System.exit(0);
                throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
            case 18:
                System.exit(0);
                throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
            case 19:
                return Unit.INSTANCE;
            case 20:
                return AdIdHelperKt.b();
            case 21:
                return AdIdHelperKt.a();
            case 22:
                return AdIdHelperKt.c();
            case 23:
                return VisitType.a();
            case 24:
                {
                    DateBasedDateTimeUnitSerializer serializer = DateBasedDateTimeUnitSerializer.INSTANCE;
                    KClass baseClass = Reflection.getOrCreateKotlinClass(DateTimeUnit.DateBased.class);
                    // Subclasses and serializers pair by position: DayBased with
                    // DayBasedDateTimeUnitSerializer and MonthBased with
                    // MonthBasedDateTimeUnitSerializer. Both arrays must keep the same order and
                    // length.
                    KClass[] subclasses = {Reflection.getOrCreateKotlinClass(DateTimeUnit.DayBased.class),
                            Reflection.getOrCreateKotlinClass(DateTimeUnit.MonthBased.class)};
                    KSerializer[] serializers = {DayBasedDateTimeUnitSerializer.INSTANCE,
                            MonthBasedDateTimeUnitSerializer.INSTANCE};
                    return new SealedClassSerializer<>("kotlinx.datetime.DateTimeUnit.DateBased", baseClass,
                            subclasses, serializers);
                }
            case 25:
                {
                    DateTimeUnitSerializer serializer = DateTimeUnitSerializer.INSTANCE;
                    KClass baseClass = Reflection.getOrCreateKotlinClass(DateTimeUnit.class);
                    // Uses the same positional pairing as case 24, extended with TimeBased and its
                    // serializer in third place.
                    KClass[] subclasses = {Reflection.getOrCreateKotlinClass(DateTimeUnit.DayBased.class),
                            Reflection.getOrCreateKotlinClass(DateTimeUnit.MonthBased.class),
                            Reflection.getOrCreateKotlinClass(DateTimeUnit.TimeBased.class)};
                    KSerializer[] serializers = {DayBasedDateTimeUnitSerializer.INSTANCE,
                            MonthBasedDateTimeUnitSerializer.INSTANCE, TimeBasedDateTimeUnitSerializer.INSTANCE};
                    return new SealedClassSerializer<>("kotlinx.datetime.DateTimeUnit", baseClass, subclasses,
                            serializers);
                }
            case 26:
                {
                    DayBasedDateTimeUnitSerializer serializer = DayBasedDateTimeUnitSerializer.INSTANCE;
                    // Builds a descriptor with no type parameters, with its elements set up by the
                    // builder SwitchedFunction(7). Case 27 and the default build theirs the same
                    // way, using builders 11 and 12.
                    return SerialDescriptorsKt.buildClassSerialDescriptor("kotlinx.datetime.DayBased",
                            new SerialDescriptor[0], new SwitchedFunction(7));
                }
            case 27:
                {
                    MonthBasedDateTimeUnitSerializer serializer = MonthBasedDateTimeUnitSerializer.INSTANCE;
                    return SerialDescriptorsKt.buildClassSerialDescriptor("kotlinx.datetime.MonthBased",
                            new SerialDescriptor[0], new SwitchedFunction(11));
                }
            // Besides handling the TimeBased descriptor, this branch is the fallback. A wrong
            // index anywhere therefore silently returns this descriptor instead of failing.
            default:
                {
                    TimeBasedDateTimeUnitSerializer serializer = TimeBasedDateTimeUnitSerializer.INSTANCE;
                    return SerialDescriptorsKt.buildClassSerialDescriptor("kotlinx.datetime.TimeBased",
                            new SerialDescriptor[0], new SwitchedFunction(12));
                }
        }
    }
}
