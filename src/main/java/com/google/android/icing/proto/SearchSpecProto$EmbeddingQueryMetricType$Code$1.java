/*
 * Finds the metric-type Code whose number equals the given int by scanning every constant of the
 * enum in declaration order, and returns null when no constant carries that number, for example 7
 * or -1.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.Internal;

class SearchSpecProto$EmbeddingQueryMetricType$Code$1 implements Internal.EnumLiteMap<SearchSpecProto.EmbeddingQueryMetricType.Code> {
    @Override // com.google.android.icing.protobuf.Internal.EnumLiteMap
    public final SearchSpecProto.EmbeddingQueryMetricType.Code findValueByNumber(int i) {
        for (SearchSpecProto.EmbeddingQueryMetricType.Code value : SearchSpecProto.EmbeddingQueryMetricType.Code.values()) {
            if (value.getNumber() == i) {
                return value;
            }
        }
        return null;
    }
}
