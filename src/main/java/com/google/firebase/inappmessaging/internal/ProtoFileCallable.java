/*
 * Reads or writes a single protobuf message in the file named by the storage client's b, opened
 * through its a. Mode 0 writes the payload message's bytes and returns that same message. Any
 * other mode treats the payload as a Parser and returns the parsed message, or null when the file
 * is missing or its bytes do not parse. Both paths lock the storage client, so calls made through
 * the same client do not overlap.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

public final class ProtoFileCallable
implements Callable {
    /**
     * 0 selects the write path; any other value selects the read path.
     */
    public final int mode;
    public final ProtoStorageClient storage;
    public final Object payload;

    public ProtoFileCallable(ProtoStorageClient protoStorageClient, Object payload, int mode) {
        this.mode = mode;
        this.storage = protoStorageClient;
        this.payload = payload;
    }

    @Override
    public final Object call() throws IOException {
        switch (this.mode) {
            default: {
                ProtoStorageClient storage = this.storage;
                Parser parser = (Parser)this.payload;
                AbstractMessageLite message;
                synchronized (storage) {
                    // try-with-resources closes the stream even when parsing throws.
                    try (FileInputStream stream = storage.a.openFileInput(storage.b)) {
                        message = (AbstractMessageLite)parser.parseFrom(stream);
                    } catch (InvalidProtocolBufferException | FileNotFoundException e) {
                        // A missing or unreadable cache file reads as no value.
                        e.getMessage();
                        message = null;
                    }
                }
                return message;
            }
            // Case 0 breaks out of the switch into the write code below.
            case 0: 
        }
        ProtoStorageClient storage = this.storage;
        AbstractMessageLite message = (AbstractMessageLite)this.payload;
        synchronized (storage) {
            // Mode 0 is Android's private file mode, which replaces an existing file; write and
            // close failures propagate as IOException.
            try (FileOutputStream stream = storage.a.openFileOutput(storage.b, 0)) {
                stream.write(message.toByteArray());
            }
        }
        return message;
    }
}
