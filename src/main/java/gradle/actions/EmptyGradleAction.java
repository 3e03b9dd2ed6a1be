/*
 * A Gradle Action whose execute ignores its target and does nothing.
 */
package gradle.actions;

import org.gradle.api.Action;

public final class EmptyGradleAction implements Action {
   @Override
   public void execute(Object target) {
   }
}
