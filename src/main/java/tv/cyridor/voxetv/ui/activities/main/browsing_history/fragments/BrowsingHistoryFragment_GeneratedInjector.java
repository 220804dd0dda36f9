package tv.cyridor.voxetv.ui.activities.main.browsing_history.fragments;

/**
 * Entry point that fills BrowsingHistoryFragment's injected members from the graph.
 */
public interface BrowsingHistoryFragment_GeneratedInjector {
  void injectBrowsingHistoryFragment(BrowsingHistoryFragment browsingHistoryFragment);
}
