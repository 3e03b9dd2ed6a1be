/*
 * Shared read type for the message and its Builder, adding no members.
 */
package com.google.android.icing.internal.proto;

import com.google.android.icing.protobuf.MessageLiteOrBuilder;

public interface ScorablePropertySetProtoOrBuilder extends
    MessageLiteOrBuilder {

}
