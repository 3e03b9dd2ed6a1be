/*
 * Keeps the rate limiter client's field c in step with the stored limits. As a Consumer, mode 0
 * caches a loaded RateLimit as Maybe.just, and any other mode resets c to an empty Maybe after an
 * error. apply ignores mode and returns a Completable that writes the limits to the storage file
 * and then calls g with an f built from the client and the limits.
 */
package com.google.firebase.inappmessaging.internal;

import io.reactivex.Maybe;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.completable.CompletableFromCallable;
import io.reactivex.internal.operators.maybe.MaybeEmpty;

public final class RateLimitMaybeFunction
implements Consumer,
Function {
    public final int mode;
    public final RateLimiterClient client;

    public RateLimitMaybeFunction(RateLimiterClient rateLimiterClient, int mode) {
        this.mode = mode;
        this.client = rateLimiterClient;
    }

    @Override
    public void accept(Object object) {
        switch (this.mode) {
            default: {
                RateLimiterClient rateLimiterClient = this.client;
                Throwable throwable = (Throwable)object;
                // The error itself is not kept; c is only reset to an empty Maybe.
                rateLimiterClient.c = MaybeEmpty.INSTANCE;
                return;
            }
            // Case 0 breaks out into the caching code below.
            case 0: 
        }
        RateLimiterClient rateLimiterClient = this.client;
        RateLimitProto.RateLimit rateLimit = (RateLimitProto.RateLimit)object;
        RateLimitProto.RateLimit emptyLimits = RateLimiterClient.d;
        rateLimiterClient.c = Maybe.just(rateLimit);
    }

    @Override
    public Object apply(Object object) {
        RateLimitProto.RateLimit rateLimit = (RateLimitProto.RateLimit)object;
        RateLimiterClient rateLimiterClient = this.client;
        ProtoStorageClient protoStorageClient = rateLimiterClient.a;
        // Mode 0 selects ProtoFileCallable's write path, so the Completable finishes only after
        // the file has been written.
        ProtoFileCallable protoFileCallable = new ProtoFileCallable(protoStorageClient, rateLimit, 0);
        f action = new f(4, rateLimiterClient, rateLimit);
        // CompletableFromCallable is lazy, so nothing is written until the result is subscribed.
        return new CompletableFromCallable(protoFileCallable).g(action);
    }
}
