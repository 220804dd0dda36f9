/*
 * Declares the Dagger component tree for the app. It is rooted at SingletonC and descends through
 * scoped subcomponents for retained activity state, activities, ViewModels, fragments, views and
 * services. A parent reaches each child only through a builder module that lists the child as a
 * subcomponent and binds Hilt's generic builder interface to that child's Builder. Hilt's
 * component managers look those builders up through the entry-point interfaces the components
 * implement. Injector interfaces implemented by a component give Dagger the members-injection
 * methods for the app's activities and fragments.
 */
package tv.cyridor.voxetv.app;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import tv.cyridor.voxetv.di.ServerModule;
import tv.cyridor.voxetv.ui.activities.SplashActivity_GeneratedInjector;
import tv.cyridor.voxetv.ui.activities.auth.AuthActivity_GeneratedInjector;
import tv.cyridor.voxetv.ui.activities.auth.fragments.AuthFragment_GeneratedInjector;
import tv.cyridor.voxetv.ui.activities.auth.fragments.AuthViewModel_HiltModules;
import tv.cyridor.voxetv.ui.activities.auth.fragments.sign_in.SignInFragment_GeneratedInjector;
import tv.cyridor.voxetv.ui.activities.auth.fragments.sign_in.SignInViewModel_HiltModules;
import tv.cyridor.voxetv.ui.activities.auth.fragments.verification.VerificationFragment_GeneratedInjector;
import tv.cyridor.voxetv.ui.activities.auth.fragments.verification.VerificationViewModel_HiltModules;
import tv.cyridor.voxetv.ui.activities.main.MainActivity_GeneratedInjector;
import tv.cyridor.voxetv.ui.activities.main.all_channels.AllChannelsActivity_GeneratedInjector;
import tv.cyridor.voxetv.ui.activities.main.all_channels.fragments.AllATVChannelsViewModel_HiltModules;
import tv.cyridor.voxetv.ui.activities.main.all_channels.fragments.AllTVChannelsFragment_GeneratedInjector;
import tv.cyridor.voxetv.ui.activities.main.browsing_history.BrowsingHistoryActivity_GeneratedInjector;
import tv.cyridor.voxetv.ui.activities.main.browsing_history.fragments.BrowsingFragmentViewModel_HiltModules;
import tv.cyridor.voxetv.ui.activities.main.browsing_history.fragments.BrowsingHistoryFragment_GeneratedInjector;
import tv.cyridor.voxetv.ui.activities.main.category_movies.CategoryMoviesActivity_GeneratedInjector;
import tv.cyridor.voxetv.ui.activities.main.category_movies.fragments.CategoryMoviesFragment_GeneratedInjector;
import tv.cyridor.voxetv.ui.activities.main.category_movies.fragments.CategoryMoviesViewModel_HiltModules;
import tv.cyridor.voxetv.ui.activities.main.channel_playback.ChannelPlaybackActivity_GeneratedInjector;
import tv.cyridor.voxetv.ui.activities.main.channel_playback.fragments.ChannelPlaybackVideoFragment_GeneratedInjector;
import tv.cyridor.voxetv.ui.activities.main.channel_playback.fragments.ChannelPlaybackVideoViewModel_HiltModules;
import tv.cyridor.voxetv.ui.activities.main.fragments.home.HomeFragment_GeneratedInjector;
import tv.cyridor.voxetv.ui.activities.main.fragments.home.HomeViewModel_HiltModules;
import tv.cyridor.voxetv.ui.activities.main.fragments.profile.ProfileFragment_GeneratedInjector;
import tv.cyridor.voxetv.ui.activities.main.fragments.profile.ProfileViewModel_HiltModules;
import tv.cyridor.voxetv.ui.activities.main.fragments.profile.dialog.LanguageDialogActivity_GeneratedInjector;
import tv.cyridor.voxetv.ui.activities.main.fragments.profile.dialog.LogoutDialogActivity_GeneratedInjector;
import tv.cyridor.voxetv.ui.activities.main.fragments.profile.dialog.ui.LanguageDialogFragment_GeneratedInjector;
import tv.cyridor.voxetv.ui.activities.main.fragments.profile.dialog.ui.LogoutDialogFragment_GeneratedInjector;
import tv.cyridor.voxetv.ui.activities.main.fragments.profile.dialog.ui.LogoutDialogViewModel_HiltModules;
import tv.cyridor.voxetv.ui.activities.main.fragments.saved.SavedFragment_GeneratedInjector;
import tv.cyridor.voxetv.ui.activities.main.fragments.saved.SavedViewModel_HiltModules;
import tv.cyridor.voxetv.ui.activities.main.fragments.search.MySearchFragment_GeneratedInjector;
import tv.cyridor.voxetv.ui.activities.main.fragments.search.SearchViewModel_HiltModules;
import tv.cyridor.voxetv.ui.activities.main.movie_detail.DetailsActivity_GeneratedInjector;
import tv.cyridor.voxetv.ui.activities.main.movie_detail.fragments.VideoDetailsFragment_GeneratedInjector;
import tv.cyridor.voxetv.ui.activities.main.movie_detail.fragments.VideoDetailsViewModel_HiltModules;
import tv.cyridor.voxetv.ui.activities.main.movie_detail.playback.PlaybackActivity_GeneratedInjector;
import tv.cyridor.voxetv.ui.activities.main.movie_detail.playback.fragments.PlaybackVideoFragment_GeneratedInjector;
import tv.cyridor.voxetv.ui.activities.main.movie_detail.playback.fragments.PlaybackVideoViewModel_HiltModules;
import tv.cyridor.voxetv.ui.activities.main.movie_detail.staff_detail.StaffDetailActivity_GeneratedInjector;
import tv.cyridor.voxetv.ui.activities.main.movie_detail.staff_detail.fragments.StaffDetailFragment_GeneratedInjector;
import tv.cyridor.voxetv.ui.activities.main.movie_detail.staff_detail.fragments.StaffDetailViewModel_HiltModules;
import tv.cyridor.voxetv.ui.activities.main.profile_detail.ProfileDetailActivity_GeneratedInjector;
import tv.cyridor.voxetv.ui.activities.main.profile_detail.fragments.ProfileDetailFragment_GeneratedInjector;
import tv.cyridor.voxetv.ui.activities.main.profile_detail.fragments.ProfileDetailViewModel_HiltModules;

/**
 * Holds only nested component and module types; the private constructor keeps it from ever being
 * instantiated.
 */
public final class App_HiltComponents {
  private App_HiltComponents() {
  }

  /**
   * Fragment-level component, child of ActivityC through FragmentCBuilderModule, so it sees every
   * binding of its activity, retained and singleton ancestors. Each fragment injector interface it
   * implements contributes one inject method, so a fragment whose injector is absent here cannot
   * be injected through this component. FragmentScoped bindings exist once per instance of this
   * component, and its one module makes ViewWithFragmentC its child.
   */
  @Subcomponent(
      modules = {
          App_HiltComponents.ViewWithFragmentCBuilderModule.class
      }
  )
  @FragmentScoped
  public abstract static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent, AuthFragment_GeneratedInjector, SignInFragment_GeneratedInjector, VerificationFragment_GeneratedInjector, AllTVChannelsFragment_GeneratedInjector, BrowsingHistoryFragment_GeneratedInjector, CategoryMoviesFragment_GeneratedInjector, ChannelPlaybackVideoFragment_GeneratedInjector, HomeFragment_GeneratedInjector, ProfileFragment_GeneratedInjector, LanguageDialogFragment_GeneratedInjector, LogoutDialogFragment_GeneratedInjector, SavedFragment_GeneratedInjector, MySearchFragment_GeneratedInjector, VideoDetailsFragment_GeneratedInjector, PlaybackVideoFragment_GeneratedInjector, StaffDetailFragment_GeneratedInjector, ProfileDetailFragment_GeneratedInjector {
    // Bound to FragmentComponentBuilder by FragmentCBuilderModule, which is how Hilt's fragment
    // component manager obtains a builder for this subcomponent without naming its type.
    @Subcomponent.Builder
    abstract interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Component for views tied to a fragment, child of FragmentC; it implements no injector
   * interfaces, so no view receives member injection through it. It shares ViewScoped with ViewC,
   * which Dagger permits because the two sit on separate branches of the tree.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Reached as ViewWithFragmentComponentBuilder, bound in ViewWithFragmentCBuilderModule and
     * requested through FragmentC's ViewWithFragmentComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Activity-level component, child of ActivityRetainedC, so activity bindings may use retained
   * and singleton bindings but not the reverse. Its builder modules make FragmentC and ViewC its
   * children, while the two wrapper modules supply activity bindings and default ViewModel factory
   * support. The activity entry points let Hilt's ViewModel factory read from this component, and
   * each activity injector interface adds one inject method.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent, SplashActivity_GeneratedInjector, AuthActivity_GeneratedInjector, MainActivity_GeneratedInjector, AllChannelsActivity_GeneratedInjector, BrowsingHistoryActivity_GeneratedInjector, CategoryMoviesActivity_GeneratedInjector, ChannelPlaybackActivity_GeneratedInjector, LanguageDialogActivity_GeneratedInjector, LogoutDialogActivity_GeneratedInjector, DetailsActivity_GeneratedInjector, PlaybackActivity_GeneratedInjector, StaffDetailActivity_GeneratedInjector, ProfileDetailActivity_GeneratedInjector {
    // Exposed as ActivityComponentBuilder via ActivityCBuilderModule; ActivityRetainedC's
    // ActivityComponentBuilderEntryPoint is how an activity's component manager fetches it.
    @Subcomponent.Builder
    abstract interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Component for views attached directly to an activity, child of ActivityC through
   * ViewCBuilderModule, with no injector interfaces of its own.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Bound to ViewComponentBuilder so that ActivityC's ViewComponentBuilderEntryPoint can hand it
     * to Hilt's view component manager.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Component created for each ViewModel instance as a child of ActivityRetainedC, so
   * ViewModelScoped bindings are shared only within one ViewModel. Each BindsModule places one
   * ViewModel's provider into what ViewModelFactoriesEntryPoint exposes to HiltViewModelFactory. A
   * ViewModel needs both its BindsModule here and its KeyModule in ActivityRetainedC; with only
   * one, the factory lacks either its key or the means to build it.
   */
  @Subcomponent(
      modules = {
          AllATVChannelsViewModel_HiltModules.BindsModule.class,
          AuthViewModel_HiltModules.BindsModule.class,
          BrowsingFragmentViewModel_HiltModules.BindsModule.class,
          CategoryMoviesViewModel_HiltModules.BindsModule.class,
          ChannelPlaybackVideoViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          LogoutDialogViewModel_HiltModules.BindsModule.class,
          PlaybackVideoViewModel_HiltModules.BindsModule.class,
          ProfileDetailViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          SavedViewModel_HiltModules.BindsModule.class,
          SearchViewModel_HiltModules.BindsModule.class,
          SignInViewModel_HiltModules.BindsModule.class,
          StaffDetailViewModel_HiltModules.BindsModule.class,
          VerificationViewModel_HiltModules.BindsModule.class,
          VideoDetailsViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Provided as ViewModelComponentBuilder through ViewModelCBuilderModule, which the ViewModel
    // factory uses to start a fresh component for each ViewModel.
    @Subcomponent.Builder
    abstract interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Component that outlives activity recreation, child of SingletonC; ActivityRetainedScoped
   * bindings keep one instance across configuration changes of an activity. It is parent to both
   * ActivityC and ViewModelC through their builder modules, which is why activities and ViewModels
   * can share retained bindings. The KeyModule entries register which ViewModel classes are
   * injected, and the lifecycle module with its entry point exposes the retained lifecycle to
   * Hilt.
   */
  @Subcomponent(
      modules = {
          AllATVChannelsViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          AuthViewModel_HiltModules.KeyModule.class,
          BrowsingFragmentViewModel_HiltModules.KeyModule.class,
          CategoryMoviesViewModel_HiltModules.KeyModule.class,
          ChannelPlaybackVideoViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          LogoutDialogViewModel_HiltModules.KeyModule.class,
          PlaybackVideoViewModel_HiltModules.KeyModule.class,
          ProfileDetailViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          SavedViewModel_HiltModules.KeyModule.class,
          SearchViewModel_HiltModules.KeyModule.class,
          SignInViewModel_HiltModules.KeyModule.class,
          StaffDetailViewModel_HiltModules.KeyModule.class,
          VerificationViewModel_HiltModules.KeyModule.class,
          VideoDetailsViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // Bound as ActivityRetainedComponentBuilder in ActivityRetainedCBuilderModule and obtained
    // through SingletonC's ActivityRetainedComponentBuilderEntryPoint.
    @Subcomponent.Builder
    abstract interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Service-level component, child of SingletonC; it implements no injector interfaces, so no
   * service gets member-injection methods from this tree.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Bound to ServiceComponentBuilder and reached through SingletonC's
     * ServiceComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ServerModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent, App_GeneratedInjector {
  }

  /**
   * Declares ViewWithFragmentC as a subcomponent; it is installed only in FragmentC, which makes
   * FragmentC its parent.
   */
  @Module(
      subcomponents = App_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Lets callers request the generic ViewWithFragmentComponentBuilder and receive this tree's
     * concrete builder; the same pattern repeats in each builder module below.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(App_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, which makes FragmentC a child of the activity component.
   */
  @Module(
      subcomponents = App_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(App_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC alongside FragmentCBuilderModule, so views and fragments share the same
   * activity parent.
   */
  @Module(
      subcomponents = App_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(App_HiltComponents.ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC rather than ActivityC, so a ViewModel depends on no single
   * activity instance and cannot inject activity-scoped bindings.
   */
  @Module(
      subcomponents = App_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(App_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so each activity component descends from a retained component.
   */
  @Module(
      subcomponents = App_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(App_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * Installed in SingletonC, the root, making ActivityRetainedC a direct child of the singleton
   * component.
   */
  @Module(
      subcomponents = App_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(App_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in SingletonC, so services draw only on singleton bindings plus their own
   * ServiceScoped ones.
   */
  @Module(
      subcomponents = App_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Dagger implements ServiceC.Builder, and this binding exposes it as ServiceComponentBuilder
     * for the service component manager.
     */
    @Binds
    ServiceComponentBuilder bind(App_HiltComponents.ServiceC.Builder builder);
  }
}
