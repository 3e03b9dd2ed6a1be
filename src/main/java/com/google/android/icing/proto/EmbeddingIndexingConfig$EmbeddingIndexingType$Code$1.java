/*
 * Maps a wire number to its EmbeddingIndexingType code by scanning every constant, and returns
 * null when none matches.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.Internal;

class EmbeddingIndexingConfig$EmbeddingIndexingType$Code$1
        implements Internal.EnumLiteMap<EmbeddingIndexingConfig.EmbeddingIndexingType.Code> {
    @Override // com.google.android.icing.protobuf.Internal.EnumLiteMap
    public final EmbeddingIndexingConfig.EmbeddingIndexingType.Code findValueByNumber(int i) {
        // With two constants the scan takes at most two steps; for example, 1 yields LINEAR_SEARCH
        // and 2 yields null.
        for (EmbeddingIndexingConfig.EmbeddingIndexingType.Code value : EmbeddingIndexingConfig.EmbeddingIndexingType.Code.values()) {
            if (value.getNumber() == i) {
                return value;
            }
        }
        return null;
    }
}
