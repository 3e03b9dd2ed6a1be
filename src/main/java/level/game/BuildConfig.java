package level.game;

public final class BuildConfig {
  /** The one base URL every Retrofit service is built on: the backend stand-in on this machine. */
  public static final String BASE_URL = "http://127.0.0.1:8585/";
}
