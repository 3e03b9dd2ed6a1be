/*
 * Defines a lite protobuf message for one embedding match: a semantic score, the index of the
 * query vector that matched, and the metric type, which is stored as its raw enum number. A single
 * default instance is built when the class loads and registered with the protobuf runtime. The
 * runtime then creates messages, builders and the parser through the dispatch method p. The field
 * names listed in p must match the private fields, because the runtime finds them by name.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.Parser;

public final class EmbeddingMatchSnippetProto extends
    GeneratedMessageLite<EmbeddingMatchSnippetProto, EmbeddingMatchSnippetProto.Builder> implements
    EmbeddingMatchSnippetProtoOrBuilder {
  private EmbeddingMatchSnippetProto() {
  }

  /**
   * Created on first request in p; volatile so a parser written under the lock is seen fully by
   * threads that read it without locking.
   */
  private static volatile Parser<EmbeddingMatchSnippetProto> PARSER;
  /**
   * Declared before the static block so it is already non-null when that block registers it.
   */
  private static final EmbeddingMatchSnippetProto DEFAULT_INSTANCE = new EmbeddingMatchSnippetProto();

  static {
    GeneratedMessageLite.registerDefaultInstance(EmbeddingMatchSnippetProto.class, DEFAULT_INSTANCE);
  }

  /**
   * Presence bits for the fields; it is the first name in the message-info list, so it must stay
   * there.
   */
  private int bitField0_;
  public static final int SEMANTIC_SCORE_FIELD_NUMBER = 1;
  private double semanticScore_;
  public static final int EMBEDDING_QUERY_VECTOR_INDEX_FIELD_NUMBER = 2;
  private int embeddingQueryVectorIndex_;
  public static final int EMBEDDING_QUERY_METRIC_TYPE_FIELD_NUMBER = 3;
  /**
   * Kept as an int rather than the enum, so a number with no matching constant can still be stored
   * and carried through.
   */
  private int embeddingQueryMetricType_;

  /**
   * forNumber yields null for a number with no constant, and this maps that to UNKNOWN, so the
   * getter never returns null; as a result, callers cannot tell an unrecognised number apart from
   * a stored UNKNOWN.
   */
  public final com.google.android.icing.proto.SearchSpecProto.EmbeddingQueryMetricType.Code getEmbeddingQueryMetricType() {
    com.google.android.icing.proto.SearchSpecProto.EmbeddingQueryMetricType.Code code =
        com.google.android.icing.proto.SearchSpecProto.EmbeddingQueryMetricType.Code.forNumber(embeddingQueryMetricType_);
    return code == null ? com.google.android.icing.proto.SearchSpecProto.EmbeddingQueryMetricType.Code.UNKNOWN : code;
  }

  // Handles the generated-message operations, selected by the ordinal of the requested operation.
  @Override
  public final Object p(GeneratedMessageLite.MethodToInvoke invoke, GeneratedMessageLite lite) {
    switch (invoke.ordinal()) {
      case 0:
        // Always reports the message as initialized; no field is checked.
        return (byte) 1;
      case 1:
        // The memoized value passed in is ignored.
        return null;
      case 2: {
        // The strings name the fields in the order the runtime reads them, with the verifier
        // placed right after the enum field it validates; renaming a field without updating its
        // string here breaks parsing and serialization.
        Object[] objects = {"bitField0_", "semanticScore_", "embeddingQueryVectorIndex_",
            "embeddingQueryMetricType_",
            com.google.android.icing.proto.SearchSpecProto.EmbeddingQueryMetricType.Code.CodeVerifier.INSTANCE};
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
      }
      case 3:
        return new EmbeddingMatchSnippetProto();
      case 4:
        return new EmbeddingMatchSnippetProto.Builder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        // Double-checked locking: a fast read without the lock, then a second read inside it, so
        // at most one parser is published even under races.
        Parser<EmbeddingMatchSnippetProto> parser = PARSER;
        if (parser == null) {
          Parser newParser;
          synchronized (EmbeddingMatchSnippetProto.class) {
            newParser = PARSER;
            if (newParser == null) {
              newParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>();
              PARSER = newParser;
            }
          }
          return newParser;
        }
        return parser;
      }
      default:
        // Any ordinal without a case here fails instead of returning null.
        throw new UnsupportedOperationException();
    }
  }

  public static final class Builder extends
      com.google.android.icing.protobuf.GeneratedMessageLite
      .Builder<EmbeddingMatchSnippetProto, Builder> implements
      EmbeddingMatchSnippetProtoOrBuilder {
    /**
     * The cast throws ClassCastException if given another message type.
     */
    public Builder(GeneratedMessageLite lite) {
      super((EmbeddingMatchSnippetProto) lite);
    }
  }
}
