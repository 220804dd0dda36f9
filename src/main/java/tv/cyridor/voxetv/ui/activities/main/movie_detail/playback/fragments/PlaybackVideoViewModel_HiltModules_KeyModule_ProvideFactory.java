/*
 * Wraps KeyModule.provide as a Dagger Factory of String, so get and the static provide both return
 * the PlaybackVideoViewModel key, and create always returns one shared instance.
 */
package tv.cyridor.voxetv.ui.activities.main.movie_detail.playback.fragments;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlaybackVideoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PlaybackVideoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null.
    return Preconditions.checkNotNullFromProvides(PlaybackVideoViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class defers building the single instance until create first touches it.
   */
  private static final class InstanceHolder {
    private static final PlaybackVideoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlaybackVideoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
