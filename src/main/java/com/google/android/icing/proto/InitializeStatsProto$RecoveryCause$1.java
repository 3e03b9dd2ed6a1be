/*
 * Resolves a wire number to its RecoveryCause constant with a linear scan over values(), returning
 * the first constant whose number matches.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.Internal;

class InitializeStatsProto$RecoveryCause$1 implements Internal.EnumLiteMap<InitializeStatsProto.RecoveryCause> {
    InitializeStatsProto$RecoveryCause$1() {
    }

    @Override // com.google.android.icing.protobuf.Internal.EnumLiteMap
    public final InitializeStatsProto.RecoveryCause findValueByNumber(int i) {
        for (InitializeStatsProto.RecoveryCause value : InitializeStatsProto.RecoveryCause.values()) {
            if (value.getNumber() == i) {
                return value;
            }
        }
        // Any number outside 0 to 10, for example 11 or -1, falls through to null.
        return null;
    }
}
