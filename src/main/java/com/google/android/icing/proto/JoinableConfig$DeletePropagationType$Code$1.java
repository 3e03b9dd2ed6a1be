/*
 * Maps a wire number to a DeletePropagationType.Code by scanning the constants, returning the
 * match or null when no constant has that number.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.Internal;

class JoinableConfig$DeletePropagationType$Code$1 implements Internal.EnumLiteMap<JoinableConfig.DeletePropagationType.Code> {
    JoinableConfig$DeletePropagationType$Code$1() {
    }

    @Override // com.google.android.icing.protobuf.Internal.EnumLiteMap
    public final JoinableConfig.DeletePropagationType.Code findValueByNumber(int i) {
        for (JoinableConfig.DeletePropagationType.Code value : JoinableConfig.DeletePropagationType.Code.values()) {
            if (value.getNumber() == i) {
                return value;
            }
        }
        return null;
    }
}
