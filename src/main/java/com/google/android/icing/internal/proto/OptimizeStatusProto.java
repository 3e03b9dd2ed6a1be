/*
 * Protobuf-lite message holding two long optimize-run timestamps. The lite runtime drives it
 * through the dispatch method p, asking for new instances, builders, the field schema and a
 * parser. All of these rest on DEFAULT_INSTANCE, which the static block creates and registers when
 * the class loads.
 */
package com.google.android.icing.internal.proto;

import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.Parser;

public  final class OptimizeStatusProto extends
		GeneratedMessageLite<OptimizeStatusProto, OptimizeStatusProto.Builder> implements OptimizeStatusProtoOrBuilder {
  public OptimizeStatusProto() {
  }
  /**
   * Bit flags for optional-field presence, listed first in the BUILD_MESSAGE_INFO objects ahead of
   * the fields they track.
   */
  private int bitField0_;
  public static final int LAST_SUCCESSFUL_OPTIMIZE_RUN_TIME_MS_FIELD_NUMBER = 1;
  private long lastSuccessfulOptimizeRunTimeMs_;
  public static final int LAST_ATTEMPTED_OPTIMIZE_RUN_TIME_MS_FIELD_NUMBER = 2;
  private long lastAttemptedOptimizeRunTimeMs_;
  
  
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        OptimizeStatusProto, Builder> implements OptimizeStatusProtoOrBuilder {
    
    public Builder(GeneratedMessageLite defaultInstance) {
      super((OptimizeStatusProto) defaultInstance);
    }
    
    
  }
  @Override
  public final Object p(
      MethodToInvoke method,
      GeneratedMessageLite message) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new OptimizeStatusProto();
      }
      case NEW_BUILDER: {
        return new Builder(DEFAULT_INSTANCE);
      }
      case BUILD_MESSAGE_INFO: {
          // The strings must match the private field names exactly, because the runtime finds the
          // fields through them; renaming a field alone breaks parsing.
          Object[] objects = new Object[] { 
            "bitField0_",
            "lastSuccessfulOptimizeRunTimeMs_",
            "lastAttemptedOptimizeRunTimeMs_",
          };
          String info =
              "";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking: the volatile read skips the lock once PARSER is set, and the
        // re-read inside the lock keeps two racing threads from each building a parser.
        com.google.android.icing.protobuf.Parser<OptimizeStatusProto> parser = PARSER;
        if (parser == null) {
          synchronized (OptimizeStatusProto.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER = parser = 
                  new DefaultInstanceBasedParser<OptimizeStatusProto>();
            }
          }
        }
        return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        // Reports the message as initialized without checking anything, and the setter case below
        // stores nothing.
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
    }
    // Reached only for a MethodToInvoke value that no case above handles.
    throw new UnsupportedOperationException();
  }
  
  
  private static final OptimizeStatusProto DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new OptimizeStatusProto();
    registerDefaultInstance(OptimizeStatusProto.class, DEFAULT_INSTANCE);
  }
  private static volatile Parser<OptimizeStatusProto> PARSER;


}
