/*
 * Maps ScorableType numbers to Code constants for protobuf's EnumLiteMap by calling
 * Code.forNumber, so 0, 1 and 2 resolve and every other int gives null.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.Internal;

class PropertyConfigProto$ScorableType$Code$1 implements Internal.EnumLiteMap<PropertyConfigProto.ScorableType.Code> {
    PropertyConfigProto$ScorableType$Code$1() {
    }

    @Override // com.google.android.icing.protobuf.Internal.EnumLiteMap
    public final PropertyConfigProto.ScorableType.Code findValueByNumber(int i) {
        return PropertyConfigProto.ScorableType.Code.forNumber(i);
    }
}
