/*
 * Turns a wire number into a DebugInfoVerbosity.Code: 0 gives BASIC, 1 gives DETAILED, and any
 * other number gives null, which callers must handle.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.Internal;

// Looks up DebugInfoVerbosity.Code values by their wire number.
class DebugInfoVerbosityCodeMap implements Internal.EnumLiteMap<DebugInfoVerbosity.Code> {
    @Override
    public DebugInfoVerbosity.Code findValueByNumber(int number) {
        if (number == 0) {
            return DebugInfoVerbosity.Code.BASIC;
        }
        // Any number other than 0 or 1, such as 5, falls through here and yields null.
        if (number != 1) {
            return null;
        }
        return DebugInfoVerbosity.Code.DETAILED;
    }
}
