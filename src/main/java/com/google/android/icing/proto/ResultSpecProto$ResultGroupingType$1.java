/*
 * Maps a wire number to its ResultGroupingType by scanning values() in order; for example 2 gives
 * NAMESPACE, and any number outside 0 to 3 gives null instead of throwing.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.Internal;

class ResultSpecProto$ResultGroupingType$1 implements Internal.EnumLiteMap<ResultSpecProto.ResultGroupingType> {
    ResultSpecProto$ResultGroupingType$1() {
    }

    @Override // com.google.android.icing.protobuf.Internal.EnumLiteMap
    public final ResultSpecProto.ResultGroupingType findValueByNumber(int i) {
        for (ResultSpecProto.ResultGroupingType value : ResultSpecProto.ResultGroupingType.values()) {
            if (value.getNumber() == i) {
                return value;
            }
        }
        return null;
    }
}
