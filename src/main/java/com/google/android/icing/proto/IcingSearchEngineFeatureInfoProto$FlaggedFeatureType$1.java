package com.google.android.icing.proto;

import com.google.android.icing.protobuf.Internal;

class IcingSearchEngineFeatureInfoProto$FlaggedFeatureType$1 implements Internal.EnumLiteMap<IcingSearchEngineFeatureInfoProto.FlaggedFeatureType> {
}
