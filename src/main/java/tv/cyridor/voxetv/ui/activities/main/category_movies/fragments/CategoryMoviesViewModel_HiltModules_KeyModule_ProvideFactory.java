/*
 * Supplies KeyModule's class-name key through Dagger's Factory interface. get and the static
 * provide both return it after a not-null check, and create always returns one shared instance.
 */
package tv.cyridor.voxetv.ui.activities.main.category_movies.fragments;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CategoryMoviesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CategoryMoviesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CategoryMoviesViewModel_HiltModules.KeyModule.provide());
  }

  // The holder class defers building the shared factory until create first reads it.
  private static final class InstanceHolder {
    private static final CategoryMoviesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CategoryMoviesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
