/*
 * Maps a wire number to a ranking strategy code: 0 gives NONE, 1 DOCUMENT_COUNT and 2
 * TERM_FREQUENCY. Any other number, such as 3 or -1, gives null, which matches the range the
 * verifier accepts.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.Internal;

class SuggestionScoringSpecProto$SuggestionRankingStrategy$Code$1 implements Internal.EnumLiteMap<SuggestionScoringSpecProto.SuggestionRankingStrategy.Code> {
    @Override
    public SuggestionScoringSpecProto.SuggestionRankingStrategy.Code findValueByNumber(int number) {
        switch (number) {
            case 0: return SuggestionScoringSpecProto.SuggestionRankingStrategy.Code.NONE;
            case 1: return SuggestionScoringSpecProto.SuggestionRankingStrategy.Code.DOCUMENT_COUNT;
            case 2: return SuggestionScoringSpecProto.SuggestionRankingStrategy.Code.TERM_FREQUENCY;
            default: return null;
        }
    }
}
