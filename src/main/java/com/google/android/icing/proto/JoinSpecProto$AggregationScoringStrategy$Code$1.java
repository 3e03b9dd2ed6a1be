package com.google.android.icing.proto;

import com.google.android.icing.protobuf.Internal;

class JoinSpecProto$AggregationScoringStrategy$Code$1 implements Internal.EnumLiteMap<JoinSpecProto.AggregationScoringStrategy.Code> {
    JoinSpecProto$AggregationScoringStrategy$Code$1() {
    }
}
