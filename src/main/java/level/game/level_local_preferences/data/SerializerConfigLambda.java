/*
 * Kotlin one-argument function that casts its argument to a JsonBuilder and passes it to one of
 * two configuration helpers: variant 0 picks the writer one, any other value the other.
 */
package level.game.level_local_preferences.data;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonBuilder;

public final class SerializerConfigLambda implements Function1 {
    public final int variant;

    public SerializerConfigLambda(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.variant;
        // An argument that is not a JsonBuilder fails here with ClassCastException before any
        // branch is chosen.
        JsonBuilder jsonBuilder = (JsonBuilder) obj;
        switch (i) {
            case 0:
                return UserDataSerializer$writeTo$2.configureWriterJson(jsonBuilder);
            default:
                return UserDataSerializer.configureJson(jsonBuilder);
        }
    }
}
