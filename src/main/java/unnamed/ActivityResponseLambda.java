/*
 * Defers a tap on an activity card. Invoking it hands the stored ActivityResponse, or for some
 * kinds only its id, to the stored one-argument callback, then returns Unit.INSTANCE. The kind is
 * fixed at construction and picks which value the callback receives, so one class serves many call
 * sites that differ only in that number.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import level.game.level_core.components.LevelComposablesKt;
import level.game.level_core.domain.ActivityResponse;

public final class ActivityResponseLambda implements Function0 {
    /**
     * Only 2 and 3 change the behaviour. Every other value, including negatives and values above
     * 14, sends the whole response.
     */
    public final int kind;
    /**
     * Takes an untyped argument, so it must accept whatever the chosen kind sends: either an
     * ActivityResponse or the result of getId().
     */
    public final Function1 onCardTapped;
    public final ActivityResponse response;

    public ActivityResponseLambda(Function1 onCardTapped, ActivityResponse response, int kind) {
        this.kind = kind;
        this.onCardTapped = onCardTapped;
        this.response = response;
    }

    @Override
public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    // Reads a non-constant static field of TodayScreenKt before the callback runs,
                    // so the JVM initializes that class first if it has not been initialized yet.
                    Object marker = TodayScreenKt.initMarker;
                    onCardTapped.invoke(response);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Object marker = TodayScreenKt.initMarker;
                    onCardTapped.invoke(response);
                    return Unit.INSTANCE;
                }
            case 2:
                // Kinds 2 and 3 pass only the id. A callback paired with either kind must
                // therefore accept the id's type, not an ActivityResponse.
                onCardTapped.invoke(response.getId());
                return Unit.INSTANCE;
            case 3:
                onCardTapped.invoke(response.getId());
                return Unit.INSTANCE;
            case 4:
                onCardTapped.invoke(response);
                return Unit.INSTANCE;
            case 5:
                onCardTapped.invoke(response);
                return Unit.INSTANCE;
            case 6:
                onCardTapped.invoke(response);
                return Unit.INSTANCE;
            case 7:
                onCardTapped.invoke(response);
                return Unit.INSTANCE;
            case 8:
                onCardTapped.invoke(response);
                return Unit.INSTANCE;
            case 9:
                onCardTapped.invoke(response);
                return Unit.INSTANCE;
            case 10:
                onCardTapped.invoke(response);
                return Unit.INSTANCE;
            case 11:
                onCardTapped.invoke(response);
                return Unit.INSTANCE;
            case 12:
                onCardTapped.invoke(response);
                return Unit.INSTANCE;
            case 13:
                onCardTapped.invoke(response);
                return Unit.INSTANCE;
            case 14:
                onCardTapped.invoke(response);
                return Unit.INSTANCE;
            default:
                onCardTapped.invoke(response);
                return Unit.INSTANCE;
        }
    }
}
