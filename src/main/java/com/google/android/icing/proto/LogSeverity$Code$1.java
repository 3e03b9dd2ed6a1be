/*
 * Resolves a wire number to a LogSeverity.Code by scanning Code.values() in declaration order and
 * returning the first constant whose getNumber matches, for example 3 gives WARNING.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.Internal;

class LogSeverity$Code$1 implements Internal.EnumLiteMap<LogSeverity.Code> {
    LogSeverity$Code$1() {
    }

    @Override // com.google.android.icing.protobuf.Internal.EnumLiteMap
    public final LogSeverity.Code findValueByNumber(int i) {
        for (LogSeverity.Code value : LogSeverity.Code.values()) {
            if (value.getNumber() == i) {
                return value;
            }
        }
        // Reached for any number outside 0 to 5, such as 7 or -1.
        return null;
    }
}
