/*
 * Maps a wire number to its StatusProto.Code by scanning every constant in declaration order, and
 * returns null when no constant carries that number.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.Internal;

class StatusProto$Code$1 implements Internal.EnumLiteMap<StatusProto.Code> {
    @Override // com.google.android.icing.protobuf.Internal.EnumLiteMap
    public final StatusProto.Code findValueByNumber(int i) {
        for (StatusProto.Code value : StatusProto.Code.values()) {
            if (value.getNumber() == i) {
                return value;
            }
        }
        return null;
    }
}
