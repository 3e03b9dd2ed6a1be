/*
 * Supplies a SpeechRecognizer for injection. get reads a Context from the provider and hands it to
 * provideSpeechRecognizer, so every get call builds a fresh recognizer.
 */
package level.game.feature_affirmation.di;

import android.content.Context;
import android.speech.SpeechRecognizer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AffirmationModule_ProvideSpeechRecognizerFactory implements Factory<SpeechRecognizer> {
  private final Provider<Context> contextProvider;

  private AffirmationModule_ProvideSpeechRecognizerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SpeechRecognizer get() {
    // The context provider is read here, at get time, not when create stores it.
    return provideSpeechRecognizer(contextProvider.get());
  }

  public static AffirmationModule_ProvideSpeechRecognizerFactory create(Provider<Context> contextProvider) {
    return new AffirmationModule_ProvideSpeechRecognizerFactory(contextProvider);
  }

  public static SpeechRecognizer provideSpeechRecognizer(Context context) {
    // checkNotNullFromProvides throws rather than let a null recognizer reach the caller.
    return Preconditions.checkNotNullFromProvides(SpeechRecognizer.createSpeechRecognizer(context));
  }
}
