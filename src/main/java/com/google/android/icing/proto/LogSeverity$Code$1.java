package com.google.android.icing.proto;

import com.google.android.icing.protobuf.Internal;

class LogSeverity$Code$1 implements Internal.EnumLiteMap<LogSeverity.Code> {
    LogSeverity$Code$1() {
    }
}
