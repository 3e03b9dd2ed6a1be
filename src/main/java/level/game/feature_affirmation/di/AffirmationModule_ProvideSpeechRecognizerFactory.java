package level.game.feature_affirmation.di;

import android.speech.SpeechRecognizer;

import dagger.internal.Factory;

/**
 * Dagger factory class for the SpeechRecognizer binding of AffirmationModule.
 */
public final class AffirmationModule_ProvideSpeechRecognizerFactory implements Factory<SpeechRecognizer> {
  @Override
  public final SpeechRecognizer get() {
    throw null;
  }
}
