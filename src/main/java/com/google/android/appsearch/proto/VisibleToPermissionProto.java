/*
 * Defines a protobuf-lite message that holds one repeated int field, permissions, stored as a
 * primitive int list. A static default instance is made and registered with the protobuf runtime
 * when the class loads, and p hands the runtime that instance, a fresh message, a builder or a
 * shared parser. addAllPermissions changes a message in place: it swaps an immutable list for a
 * growable copy before appending.
 */
package com.google.android.appsearch.proto;

import com.google.android.icing.protobuf.AbstractMessageLite;
import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.Internal;
import com.google.android.icing.protobuf.Parser;

import java.util.Set;

public final class VisibleToPermissionProto extends GeneratedMessageLite<VisibleToPermissionProto, VisibleToPermissionProto.Builder> implements VisibleToPermissionProtoOrBuilder {
    public static final int PERMISSIONS_FIELD_NUMBER = 1;
    private static final VisibleToPermissionProto DEFAULT_INSTANCE;
    private static volatile Parser<VisibleToPermissionProto> PARSER = null;
    /**
     * A value of -1 means the packed encoded size of permissions has not been computed yet.
     */
    private int permissionsMemoizedSerializedSize = -1;
    /**
     * Starts as the shared empty immutable list and is replaced by a mutable copy on the first
     * append.
     */
    private Internal.IntList permissions_;

    public static void addAllPermissions(VisibleToPermissionProto visibleToPermissionProto, Set<Integer> set) {
        Internal.IntList intList = visibleToPermissionProto.permissions_;
        // For an empty list the new capacity is 10; otherwise it doubles, so 3 entries give a
        // capacity of 6.
        if (!intList.isModifiable()) {
            int size = intList.size();
            int intValue;
            if (size == 0) {
                intValue = 10;
            } else {
                intValue = 2 * size;
            }
            visibleToPermissionProto.permissions_ = intList.mutableCopyWithCapacity(intValue);
        }
        // Adds the set's elements in its iteration order, and keeps any values already present
        // even when they repeat.
        AbstractMessageLite.addAll(set, visibleToPermissionProto.permissions_);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Returns the stored list itself, so later appends are visible through it.
     */
    public final Internal.IntList getPermissions() {
        return this.permissions_;
    }

    // Dispatches the generated-message operations selected by ordinal.
    @Override
    public final Object p(MethodToInvoke methodToInvoke, GeneratedMessageLite obj) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                // Names permissions_ as the only field the runtime binds to.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"permissions_"});
            case 3:
                return new VisibleToPermissionProto();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile field creates only one parser, even when
                // threads race.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (VisibleToPermissionProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        VisibleToPermissionProto visibleToPermissionProto = new VisibleToPermissionProto();
        DEFAULT_INSTANCE = visibleToPermissionProto;
        // Registration lets the runtime look up the default instance by class.
        GeneratedMessageLite.registerDefaultInstance(VisibleToPermissionProto.class, visibleToPermissionProto);
    }

    public VisibleToPermissionProto() {
        this.permissions_ = GeneratedMessageLite.emptyIntList();
    }

    public static final class Builder extends com.google.android.icing.protobuf.GeneratedMessageLite.Builder<VisibleToPermissionProto, Builder> implements VisibleToPermissionProtoOrBuilder {
        public Builder(GeneratedMessageLite lite) {
            super(lite);
        }
    }
}
