/*
 * Maps a wire number back to its DocumentStoreDataStatus constant by scanning values() in
 * declaration order and comparing each constant's number.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.Internal;

class InitializeStatsProto$DocumentStoreDataStatus$1 implements Internal.EnumLiteMap<InitializeStatsProto.DocumentStoreDataStatus> {
    InitializeStatsProto$DocumentStoreDataStatus$1() {
    }

    @Override // com.google.android.icing.protobuf.Internal.EnumLiteMap
    public final InitializeStatsProto.DocumentStoreDataStatus findValueByNumber(int i) {
        for (InitializeStatsProto.DocumentStoreDataStatus value : InitializeStatsProto.DocumentStoreDataStatus.values()) {
            if (value.getNumber() == i) {
                return value;
            }
        }
        // Numbers outside 0 to 2, such as 5, match no constant and yield null.
        return null;
    }
}
