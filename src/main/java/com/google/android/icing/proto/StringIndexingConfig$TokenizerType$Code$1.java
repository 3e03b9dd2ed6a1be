/*
 * Looks up a tokenizer code by number through Code.forNumber, yielding null for any number outside
 * 0 to 4.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.Internal;

class StringIndexingConfig$TokenizerType$Code$1 implements Internal.EnumLiteMap<StringIndexingConfig.TokenizerType.Code> {
    @Override
    public StringIndexingConfig.TokenizerType.Code findValueByNumber(int number) {
        return StringIndexingConfig.TokenizerType.Code.forNumber(number);
    }
}
