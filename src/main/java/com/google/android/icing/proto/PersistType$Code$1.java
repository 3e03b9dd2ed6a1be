/*
 * Maps a PersistType.Code number back to its constant by scanning values(); 3 yields
 * RECOVERY_PROOF, and an unlisted number such as 4 yields null.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.Internal;

class PersistType$Code$1 implements Internal.EnumLiteMap<PersistType.Code> {
    @Override // com.google.android.icing.protobuf.Internal.EnumLiteMap
    public final PersistType.Code findValueByNumber(int i) {
        for (PersistType.Code value : PersistType.Code.values()) {
            if (value.getNumber() == i) {
                return value;
            }
        }
        return null;
    }
}
