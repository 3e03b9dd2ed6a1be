/*
 * Holds one snippet match as a protobuf-lite message of ten int fields: a position and length for
 * an exact match and for its window, each in bytes and in UTF-16 units, plus a submatch length in
 * both units. With no constructor declared, every field starts at 0, and parsing leaves a field at
 * 0 when its number is absent. Only five UTF-16 values have getters. The runtime creates, parses
 * and defaults the type through p, the registered DEFAULT_INSTANCE and a lazily created parser.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.Parser;

public final class SnippetMatchProto
    extends GeneratedMessageLite<SnippetMatchProto, SnippetMatchProto.Builder> implements
    SnippetMatchProtoOrBuilder {
  private int bitField0_;
  /**
   * Field numbers here run from 2 to 11; no field uses number 1.
   */
  public static final int EXACT_MATCH_BYTE_POSITION_FIELD_NUMBER = 2;
  private int exactMatchBytePosition_;
  public static final int EXACT_MATCH_BYTE_LENGTH_FIELD_NUMBER = 3;
  private int exactMatchByteLength_;
  public static final int WINDOW_BYTE_POSITION_FIELD_NUMBER = 4;
  private int windowBytePosition_;
  public static final int WINDOW_BYTE_LENGTH_FIELD_NUMBER = 5;
  private int windowByteLength_;
  public static final int EXACT_MATCH_UTF16_POSITION_FIELD_NUMBER = 6;
  private int exactMatchUtf16Position_;
  public static final int EXACT_MATCH_UTF16_LENGTH_FIELD_NUMBER = 7;
  private int exactMatchUtf16Length_;

  /**
   * Returns 0 when the field was never set, and nothing here can tell that apart from a stored
   * zero.
   */
  public final int getExactMatchUtf16Length() {
    return exactMatchUtf16Length_;
  }
  public static final int WINDOW_UTF16_POSITION_FIELD_NUMBER = 8;
  private int windowUtf16Position_;
  public static final int WINDOW_UTF16_LENGTH_FIELD_NUMBER = 9;
  private int windowUtf16Length_;

  public final int getWindowUtf16Length() {
    return windowUtf16Length_;
  }
  public static final int SUBMATCH_BYTE_LENGTH_FIELD_NUMBER = 10;
  private int submatchByteLength_;
  public static final int SUBMATCH_UTF16_LENGTH_FIELD_NUMBER = 11;
  private int submatchUtf16Length_;

  /**
   * The submatch has only a length in each unit and no position of its own.
   */
  public final int getSubmatchUtf16Length() {
    return submatchUtf16Length_;
  }

  public final int getWindowUtf16Position() {
    return windowUtf16Position_;
  }

  public final int getExactMatchUtf16Position() {
    return exactMatchUtf16Position_;
  }

  // Answers the protobuf runtime's requests for this message type.
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object p(
      MethodToInvoke method,
      GeneratedMessageLite arg0) {
    // No branch reads arg0; unmatched request kinds fall through to the
    // UnsupportedOperationException below.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new SnippetMatchProto();
      }
      case NEW_BUILDER: {
        return new Builder(DEFAULT_INSTANCE);
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "exactMatchBytePosition_",
            "exactMatchByteLength_",
            "windowBytePosition_",
            "windowByteLength_",
            "exactMatchUtf16Position_",
            "",
            "",
            "",
            "submatchByteLength_",
            "",
          };
          String info =
              "";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Same double-checked lazy creation as the other messages: one volatile read on the fast
        // path, and a second read under the class lock.
        Parser<SnippetMatchProto> parser = PARSER;
        if (parser == null) {
          synchronized (SnippetMatchProto.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<SnippetMatchProto>();
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      // Always reports the message as initialized without checking any field.
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final SnippetMatchProto DEFAULT_INSTANCE;
  static {
    // Built and registered once at class initialization, so every request to p sees a non-null
    // default.
    DEFAULT_INSTANCE = new SnippetMatchProto();
    GeneratedMessageLite.registerDefaultInstance(
      SnippetMatchProto.class, DEFAULT_INSTANCE);
  }

  public static final class Builder extends
      com.google.android.icing.protobuf.GeneratedMessageLite.Builder<
        SnippetMatchProto, Builder> implements
      SnippetMatchProtoOrBuilder {
    /**
     * Passing a message of another type fails with ClassCastException before the base constructor
     * runs.
     */
    public Builder(GeneratedMessageLite lite) {
      super((SnippetMatchProto) lite);
    }

  }

  /**
   * Null until first requested; volatile for safe publication across threads.
   */
  private static volatile Parser<SnippetMatchProto> PARSER;
}
