/*
 * Looks up a FlaggedFeatureType by its wire number with a linear scan over values(), returning
 * null for any number that has no constant, such as 7 or -1.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.Internal;

class IcingSearchEngineFeatureInfoProto$FlaggedFeatureType$1 implements Internal.EnumLiteMap<IcingSearchEngineFeatureInfoProto.FlaggedFeatureType> {
    @Override // com.google.android.icing.protobuf.Internal.EnumLiteMap
    public final IcingSearchEngineFeatureInfoProto.FlaggedFeatureType findValueByNumber(int i) {
        for (IcingSearchEngineFeatureInfoProto.FlaggedFeatureType value : IcingSearchEngineFeatureInfoProto.FlaggedFeatureType.values()) {
            if (value.getNumber() == i) {
                return value;
            }
        }
        return null;
    }
}
