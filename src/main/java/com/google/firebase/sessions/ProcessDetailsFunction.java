/*
 * Zero-argument function returning process details. Mode 0 returns the a_3 field of the
 * ProcessDetails held in impl.e, and any other mode returns ProcessDetailsProvider.b applied to
 * impl.a.
 */
package com.google.firebase.sessions;

import kotlin.jvm.functions.Function0;

public final class ProcessDetailsFunction
implements Function0 {
    public final int mode;
    public final ProcessDataManagerImpl impl;

    public ProcessDetailsFunction(ProcessDataManagerImpl processDataManagerImpl, int mode) {
        this.mode = mode;
        this.impl = processDataManagerImpl;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            default: {
                return ProcessDetailsProvider.b(this.impl.a);
            }
            // Case 0 breaks out of the switch to the lookup below.
            case 0: 
        }
        ProcessDetails processDetails = (ProcessDetails)this.impl.e.getValue();
        return processDetails.a_3;
    }
}
