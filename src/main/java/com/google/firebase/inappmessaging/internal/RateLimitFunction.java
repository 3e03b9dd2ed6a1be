/*
 * Applies one rate limit to counters kept by a rate limiter client. As a Predicate, mode 1 keeps
 * counters whose gap since l() is at most rateLimit.d(), while other modes accept counters that
 * are past that gap or whose value is below rateLimit.b(). As a Function, mode 0 builds a
 * Completable that takes the stored counter or a fresh one, maps it with j and the limits, and
 * saves the result; other modes only look the counter up.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.firebase.inappmessaging.model.RateLimit;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableFilter;
import io.reactivex.internal.operators.observable.ObservableFlatMapCompletableCompletable;
import io.reactivex.internal.operators.observable.ObservableJust;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.internal.operators.observable.ObservableSwitchIfEmpty;

public final class RateLimitFunction
implements Function,
Predicate {
    public final int mode;
    public final RateLimiterClient client;
    public final RateLimit limit;

    public RateLimitFunction(RateLimiterClient rateLimiterClient, RateLimit rateLimit, int mode) {
        this.mode = mode;
        this.client = rateLimiterClient;
        this.limit = rateLimit;
    }

    @Override
    public boolean test(Object object) {
        int result;
        int mode = this.mode;
        RateLimit rateLimit = this.limit;
        RateLimiterClient rateLimiterClient = this.client;
        RateLimitProto.Counter counter = (RateLimitProto.Counter)object;
        switch (mode) {
            default: {
                RateLimitProto.RateLimit emptyLimits = RateLimiterClient.d;
                // Example: now 1000, l() 400 and d() 500 give 600 > 500, so the result is true
                // whatever the value; with now 800 the gap of 400 is not over 500, so the result
                // depends on value < b().
                result = rateLimiterClient.b.now() - counter.l() > rateLimit.d() || counter.getValue() < rateLimit.b() ? 1 : 0;
                return result != 0;
            }
            case 1: 
        }
        RateLimitProto.RateLimit emptyLimits = RateLimiterClient.d;
        result = rateLimiterClient.b.now() - counter.l() > rateLimit.d() ? 1 : 0;
        // Inverted: true only when now minus l() is at most d(); with now 800, l() 400 and d() 500
        // this is true, and with now 1000 it is false.
        result = result == 0 ? 1 : 0;
        return result != 0;
    }

    @Override
    public Object apply(Object object) {
        int mode = this.mode;
        RateLimit rateLimit = this.limit;
        RateLimiterClient rateLimiterClient = this.client;
        RateLimitProto.RateLimit limits = (RateLimitProto.RateLimit)object;
        switch (mode) {
            default: {
                RateLimitProto.RateLimit emptyLimits = RateLimiterClient.d;
                // Looks up a counter in the given limits by rateLimit.c(), passing
                // rateLimiterClient.b() as the second argument to j.
                return limits.j(rateLimit.c(), rateLimiterClient.b());
            }
            // Case 0 breaks out into the pipeline code below.
            case 0: 
        }
        RateLimitProto.RateLimit emptyLimits = RateLimiterClient.d;
        RateLimitProto.Counter counter = limits.j(rateLimit.c(), rateLimiterClient.b());
        ObjectHelper.requireNonNull(counter, "The item is null");
        // requireNonNull throws NullPointerException right away when the counter is null, rather
        // than failing inside the stream.
        ObservableJust observable = new ObservableJust<>(counter);
        RateLimitFunction rateLimitFunction = new RateLimitFunction(rateLimiterClient, rateLimit, 1);
        // A mode-1 instance of this class is the filter, so a counter whose gap exceeds
        // rateLimit.d() is dropped.
        ObservableFilter observableFilter = new ObservableFilter<>(observable, rateLimitFunction);
        RateLimitProto.Counter freshCounter = rateLimiterClient.b();
        ObjectHelper.requireNonNull(freshCounter, "The item is null");
        // freshCounter is built eagerly when apply runs, not when the stream is subscribed.
        ObservableJust fallback = new ObservableJust<>(freshCounter);
        // When the filter drops the stored counter, the fresh counter is emitted in its place.
        ObservableSwitchIfEmpty observable2 = new ObservableSwitchIfEmpty<>(observableFilter, fallback);
        j mapper = new j(5, limits, rateLimit);
        ObservableMap observable3 = new ObservableMap<>(observable2, mapper);
        RateLimitMaybeFunction rateLimitMaybeFunction = new RateLimitMaybeFunction(rateLimiterClient, 2);
        // Each mapped value is persisted by RateLimitMaybeFunction.apply; nothing runs until the
        // returned Completable is subscribed.
        ObservableFlatMapCompletableCompletable observableFlatMapCompletableCompletable = new ObservableFlatMapCompletableCompletable<>(observable3, rateLimitMaybeFunction);
        return observableFlatMapCompletableCompletable;
    }
}
