package level.game.feature_history.presentation;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Takes no inputs and returns the same TRUE object on every call.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
