package com.google.android.icing.proto;

import com.google.android.icing.protobuf.Internal;

class TermMatchType$Code$1 implements Internal.EnumLiteMap<TermMatchType.Code> {
}
