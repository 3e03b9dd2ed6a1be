/*
 * Defers one of six static LogoutHandler calls that each take the handler instance, as a
 * Function0. The selector chosen at construction decides which call invoke() makes, and the
 * handler is passed as that call's only argument.
 */
package cyreDor;

import com.moengage.core.internal.LogoutHandler;

import kotlin.jvm.functions.Function0;

public final class LogoutHandlerCall implements Function0 {

        // Selects which handler call this instance forwards to.
        public final int classId;
        public final LogoutHandler handler;

        public LogoutHandlerCall(LogoutHandler handler, int classId) {
            this.classId = classId;
            this.handler = handler;
        }

        @Override
        public final Object invoke() {
            // Cases 0 to 4 are explicit; any other selector, such as 5 or 99, reaches the default
            // call.
            switch (this.classId) {
                case 0:
                    return LogoutHandler.c(this.handler);
                case 1:
                    return LogoutHandler.e(this.handler);
                case 2:
                    return LogoutHandler.f(this.handler);
                case 3:
                    return LogoutHandler.b(this.handler);
                case 4:
                    return LogoutHandler.g(this.handler);
                default:
                    return LogoutHandler.d(this.handler);
            }
        }
    }
