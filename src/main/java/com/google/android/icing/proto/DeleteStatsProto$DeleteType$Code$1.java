/*
 * Maps a number back to a DeleteType.Code by scanning each constant and comparing getNumber(),
 * returning null when none matches. For example, 3 gives NAMESPACE and 7 gives null; each call
 * also copies the array returned by values().
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.Internal;

class DeleteStatsProto$DeleteType$Code$1 implements Internal.EnumLiteMap<DeleteStatsProto.DeleteType.Code> {
    DeleteStatsProto$DeleteType$Code$1() {
    }

    @Override // com.google.android.icing.protobuf.Internal.EnumLiteMap
    public final DeleteStatsProto.DeleteType.Code findValueByNumber(int i) {
        for (DeleteStatsProto.DeleteType.Code value : DeleteStatsProto.DeleteType.Code.values()) {
            if (value.getNumber() == i) {
                return value;
            }
        }
        return null;
    }
}
