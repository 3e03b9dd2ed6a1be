/*
 * Holds snippet data as a protobuf-lite message whose single field is a repeated list of nested
 * EntryProto messages. Each EntryProto carries a property name string and two repeated lists, one
 * of SnippetMatchProto and one of EmbeddingMatchSnippetProto. Both levels follow the same pattern:
 * constructors set empty strings and lists in place of null, reads go through count and index
 * getters, and the runtime builds, parses and defaults each type through its own p method,
 * registered default instance and lazily created parser.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.Internal;
import com.google.android.icing.protobuf.MessageLiteOrBuilder;
import com.google.android.icing.protobuf.Parser;

public final class SnippetProto extends
    GeneratedMessageLite<SnippetProto, SnippetProto.Builder> implements
    SnippetProtoOrBuilder {
  /**
   * entries_ starts empty, so getEntriesCount returns 0 on a fresh or default message.
   */
  public SnippetProto() {
    entries_ = emptyProtobufList();
  }
  public static final class EntryProto extends
      GeneratedMessageLite<EntryProto, EntryProto.Builder> implements
      EntryProtoOrBuilder {
    /**
     * Parsing starts from an instance built here, so an entry without field 1 reports an empty
     * property name and empty match lists rather than null.
     */
    public EntryProto() {
      propertyName_ = "";
      snippetMatches_ = emptyProtobufList();
      embeddingMatches_ = emptyProtobufList();
    }
    private int bitField0_;
    public static final int PROPERTY_NAME_FIELD_NUMBER = 1;
    private String propertyName_;

    public final String getPropertyName() {
      return propertyName_;
    }

    public static final int SNIPPET_MATCHES_FIELD_NUMBER = 2;
    private Internal.ProtobufList<SnippetMatchProto> snippetMatches_;

    public final int getSnippetMatchesCount() {
      return snippetMatches_.size();
    }

    /**
     * With three matches stored, the valid indexes are 0, 1 and 2; index 3 throws
     * IndexOutOfBoundsException.
     */
    public final SnippetMatchProto getSnippetMatches(int index) {
      return snippetMatches_.get(index);
    }

    public static final int EMBEDDING_MATCHES_FIELD_NUMBER = 3;
    private Internal.ProtobufList<EmbeddingMatchSnippetProto> embeddingMatches_;

    public final int getEmbeddingMatchesCount() {
      return embeddingMatches_.size();
    }

    public final EmbeddingMatchSnippetProto getEmbeddingMatches(int index) {
      return embeddingMatches_.get(index);
    }

    // Answers the protobuf runtime's requests for this message type.
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object p(
        MethodToInvoke method,
        GeneratedMessageLite arg0) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new EntryProto();
        }
        case NEW_BUILDER: {
          return new Builder(DEFAULT_INSTANCE);
        }
        case BUILD_MESSAGE_INFO: {
            // Each repeated message field name is followed by its element class, which tells the
            // runtime what type to create for each parsed element.
            Object[] objects = new Object[] {
              "bitField0_",
              "propertyName_",
              "snippetMatches_",
              SnippetMatchProto.class,
              "embeddingMatches_",
              EmbeddingMatchSnippetProto.class,
            };
            String info =
                "";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazily creates the parser once under the EntryProto class lock; later calls take the
          // single volatile read.
          Parser<EntryProto> parser = PARSER;
          if (parser == null) {
            synchronized (EntryProto.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<EntryProto>();
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }

    /**
     * No initializer, so PARSER is simply null until the first GET_PARSER request, whatever its
     * position relative to DEFAULT_INSTANCE.
     */
    private static volatile Parser<EntryProto> PARSER;
    private static final EntryProto DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new EntryProto();
      GeneratedMessageLite.registerDefaultInstance(
        EntryProto.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends
        com.google.android.icing.protobuf.GeneratedMessageLite.Builder<
          EntryProto, Builder> implements
        EntryProtoOrBuilder {
      public Builder(GeneratedMessageLite lite) {
        super((EntryProto) lite);
      }
    }
  }
  /**
   * Empty interface shared by EntryProto and its Builder; it adds nothing to MessageLiteOrBuilder.
   */
  public interface EntryProtoOrBuilder extends
      MessageLiteOrBuilder {
  }

  public static final int ENTRIES_FIELD_NUMBER = 1;
  private Internal.ProtobufList<EntryProto> entries_;

  /**
   * Returns the instance registered in the static block below, the same object p hands out as the
   * parsing and builder template.
   */
  public static SnippetProto getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public final int getEntriesCount() {
    return entries_.size();
  }

  /**
   * The index must lie in 0 to getEntriesCount() minus 1; on an empty message every index throws
   * IndexOutOfBoundsException.
   */
  public final EntryProto getEntries(int index) {
    return entries_.get(index);
  }

  // Answers the protobuf runtime's requests for this message type.
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object p(
      MethodToInvoke method,
      GeneratedMessageLite arg0) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new SnippetProto();
      }
      case NEW_BUILDER: {
        return new Builder(DEFAULT_INSTANCE);
      }
      case BUILD_MESSAGE_INFO: {
          // entries_ is paired with EntryProto.class so that each parsed element becomes an
          // EntryProto.
          Object[] objects = new Object[] {
            "entries_",
            EntryProto.class,
          };
          String info =
              "";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked lazy parser creation under the SnippetProto class lock.
        Parser<SnippetProto> parser = PARSER;
        if (parser == null) {
          synchronized (SnippetProto.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<SnippetProto>();
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final SnippetProto DEFAULT_INSTANCE;
  static {
    // Built and registered at class initialization, before getDefaultInstance or p can return it.
    DEFAULT_INSTANCE = new SnippetProto();
    GeneratedMessageLite.registerDefaultInstance(
      SnippetProto.class, DEFAULT_INSTANCE);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<SnippetProto, Builder> implements
      SnippetProtoOrBuilder {
    /**
     * Passing a message of another type fails with ClassCastException before the base constructor
     * runs.
     */
    public Builder(GeneratedMessageLite lite) {
      super((SnippetProto) lite);
    }
  }
  private static volatile Parser<SnippetProto> PARSER;
}
