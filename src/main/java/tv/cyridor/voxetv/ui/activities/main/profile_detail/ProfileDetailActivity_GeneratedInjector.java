package tv.cyridor.voxetv.ui.activities.main.profile_detail;

/**
 * Implemented by ActivityC, which fills ProfileDetailActivity's injected members through it.
 */
public interface ProfileDetailActivity_GeneratedInjector {
  void injectProfileDetailActivity(ProfileDetailActivity profileDetailActivity);
}
