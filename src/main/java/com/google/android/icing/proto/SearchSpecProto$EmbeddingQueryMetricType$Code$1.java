package com.google.android.icing.proto;

import com.google.android.icing.protobuf.Internal;

class SearchSpecProto$EmbeddingQueryMetricType$Code$1 implements Internal.EnumLiteMap<SearchSpecProto.EmbeddingQueryMetricType.Code> {
}
