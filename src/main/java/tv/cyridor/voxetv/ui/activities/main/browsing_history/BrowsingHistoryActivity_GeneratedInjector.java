/*
 * Declares the single method Hilt implements to inject a BrowsingHistoryActivity.
 */
package tv.cyridor.voxetv.ui.activities.main.browsing_history;

public interface BrowsingHistoryActivity_GeneratedInjector {
  void injectBrowsingHistoryActivity(BrowsingHistoryActivity browsingHistoryActivity);
}
