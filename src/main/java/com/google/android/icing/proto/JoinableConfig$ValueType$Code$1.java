/*
 * Resolves a wire number to a ValueType.Code by linear search, giving null for numbers no constant
 * uses.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.Internal;

class JoinableConfig$ValueType$Code$1 implements Internal.EnumLiteMap<JoinableConfig.ValueType.Code> {
    JoinableConfig$ValueType$Code$1() {
    }

    @Override // com.google.android.icing.protobuf.Internal.EnumLiteMap
    public final JoinableConfig.ValueType.Code findValueByNumber(int i) {
        for (JoinableConfig.ValueType.Code value : JoinableConfig.ValueType.Code.values()) {
            if (value.getNumber() == i) {
                return value;
            }
        }
        return null;
    }
}
