/*
 * Lists the two scoring feature numbers, 0 and 1, as enum constants. It pairs them with a verifier
 * that ScoringSpecProto hands to the message runtime for its enabled-feature field.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.Internal;

public enum ScoringFeatureType implements Internal.EnumLite {
    SCORING_FEATURE_TYPE_UNKNOWN(0),
    SCORABLE_PROPERTY_RANKING(1);

    public final int number;

    ScoringFeatureType(int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        return this.number;
    }

    public static final class ScoringFeatureTypeVerifier implements Internal.EnumVerifier {
        public static final Internal.EnumVerifier verifier = new ScoringFeatureTypeVerifier();

        @Override
        public final boolean isInRange(int i) {
            ScoringFeatureType forNumber;
            if (i == 0) {
                forNumber = SCORING_FEATURE_TYPE_UNKNOWN;
            } else if (i != 1) {
                forNumber = null;
            } else {
                forNumber = SCORABLE_PROPERTY_RANKING;
            }
            return forNumber != null;
        }
    }
}
