/*
 * Maps a wire number back to an AggregationScoringStrategy.Code by scanning every constant and
 * returning the first whose number matches, or null when none does, so callers must handle null
 * for unknown numbers.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.Internal;

class JoinSpecProto$AggregationScoringStrategy$Code$1 implements Internal.EnumLiteMap<JoinSpecProto.AggregationScoringStrategy.Code> {
    JoinSpecProto$AggregationScoringStrategy$Code$1() {
    }

    @Override // com.google.android.icing.protobuf.Internal.EnumLiteMap
    public final JoinSpecProto.AggregationScoringStrategy.Code findValueByNumber(int i) {
        for (JoinSpecProto.AggregationScoringStrategy.Code value : JoinSpecProto.AggregationScoringStrategy.Code.values()) {
            if (value.getNumber() == i) {
                return value;
            }
        }
        return null;
    }
}
