/*
 * Looks up an IndexRestorationMode by wire number with a linear scan over values() and returns the
 * first match or null; for example, 1 gives FULL_INDEX_REBUILD and 7 gives null.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.Internal;

class OptimizeStatsProto$IndexRestorationMode$1 implements Internal.EnumLiteMap<OptimizeStatsProto.IndexRestorationMode> {
    @Override // com.google.android.icing.protobuf.Internal.EnumLiteMap
    public final OptimizeStatsProto.IndexRestorationMode findValueByNumber(int i) {
        for (OptimizeStatsProto.IndexRestorationMode value : OptimizeStatsProto.IndexRestorationMode.values()) {
            if (value.getNumber() == i) {
                return value;
            }
        }
        return null;
    }
}
