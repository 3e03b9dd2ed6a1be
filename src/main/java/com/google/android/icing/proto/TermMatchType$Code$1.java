/*
 * Resolves a TermMatchType.Code from its number by scanning every constant in declaration order;
 * for example, 3 yields STEMMING and 9 yields null.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.Internal;

class TermMatchType$Code$1 implements Internal.EnumLiteMap<TermMatchType.Code> {
    @Override // com.google.android.icing.protobuf.Internal.EnumLiteMap
    public final TermMatchType.Code findValueByNumber(int i) {
        for (TermMatchType.Code value : TermMatchType.Code.values()) {
            if (value.getNumber() == i) {
                return value;
            }
        }
        return null;
    }
}
