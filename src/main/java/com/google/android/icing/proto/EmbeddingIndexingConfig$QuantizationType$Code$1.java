package com.google.android.icing.proto;

import com.google.android.icing.protobuf.Internal;

class EmbeddingIndexingConfig$QuantizationType$Code$1
        implements Internal.EnumLiteMap<EmbeddingIndexingConfig.QuantizationType.Code> {
}
