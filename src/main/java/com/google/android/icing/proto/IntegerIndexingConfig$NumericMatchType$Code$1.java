/*
 * Turns a wire number into a NumericMatchType.Code by walking values() and returning the first
 * constant whose getNumber equals it.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.Internal;

class IntegerIndexingConfig$NumericMatchType$Code$1 implements Internal.EnumLiteMap<IntegerIndexingConfig.NumericMatchType.Code> {
    IntegerIndexingConfig$NumericMatchType$Code$1() {
    }

    @Override // com.google.android.icing.protobuf.Internal.EnumLiteMap
    public final IntegerIndexingConfig.NumericMatchType.Code findValueByNumber(int i) {
        for (IntegerIndexingConfig.NumericMatchType.Code value : IntegerIndexingConfig.NumericMatchType.Code.values()) {
            if (value.getNumber() == i) {
                return value;
            }
        }
        // Any number other than 0 or 1, for example 2, finds no constant and returns null.
        return null;
    }
}
