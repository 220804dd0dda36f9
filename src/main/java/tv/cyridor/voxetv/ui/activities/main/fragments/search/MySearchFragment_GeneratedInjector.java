/*
 * Declares one method that receives a MySearchFragment and supplies its dependencies.
 */
package tv.cyridor.voxetv.ui.activities.main.fragments.search;

public interface MySearchFragment_GeneratedInjector {
  void injectMySearchFragment(MySearchFragment mySearchFragment);
}
