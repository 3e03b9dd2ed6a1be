/*
 * Maps a wire number to its QuantizationType code by scanning every constant, and returns null
 * when none matches.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.Internal;

class EmbeddingIndexingConfig$QuantizationType$Code$1
        implements Internal.EnumLiteMap<EmbeddingIndexingConfig.QuantizationType.Code> {
    @Override // com.google.android.icing.protobuf.Internal.EnumLiteMap
    public final EmbeddingIndexingConfig.QuantizationType.Code findValueByNumber(int i) {
        // With two constants the scan takes at most two steps; for example, 1 yields
        // QUANTIZE_8_BIT and 7 yields null.
        for (EmbeddingIndexingConfig.QuantizationType.Code value : EmbeddingIndexingConfig.QuantizationType.Code.values()) {
            if (value.getNumber() == i) {
                return value;
            }
        }
        return null;
    }
}
