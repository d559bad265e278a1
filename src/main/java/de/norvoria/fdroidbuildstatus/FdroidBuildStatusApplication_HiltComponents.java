/*
 * Declares the Dagger component tree: a singleton root and nested subcomponents for the
 * activity-retained, activity, view-model, fragment, view, view-with-fragment and service levels.
 * Each parent installs a small builder module whose subcomponents attribute makes a child
 * available. That module's @Binds maps the child's Builder to the matching Hilt builder interface.
 * Several components also implement injector interfaces, which place the inject methods for
 * particular activities, fragments, the service, the receiver and the application on a chosen
 * level of the tree.
 */
package de.norvoria.fdroidbuildstatus;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import dagger.Binds;
import dagger.Component;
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
import dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import de.norvoria.fdroidbuildstatus.di.DatabaseModule;
import de.norvoria.fdroidbuildstatus.di.FdroidClientModule;
import de.norvoria.fdroidbuildstatus.di.GitlabClientModule;
import de.norvoria.fdroidbuildstatus.di.PreferencesModule;
import de.norvoria.fdroidbuildstatus.monitor.MonitorJobService_GeneratedInjector;
import de.norvoria.fdroidbuildstatus.monitor.StartupReceiver_GeneratedInjector;

import jakarta.inject.Singleton;

public final class FdroidBuildStatusApplication_HiltComponents {
  /**
   * The constructor is private because the class only groups nested types and is never
   * instantiated.
   */
  private FdroidBuildStatusApplication_HiltComponents() {
  }

  /**
   * Leaf of the tree, made from FragmentC through ViewWithFragmentCBuilderModule. It adds no
   * injectors or modules of its own.
   */
  @Subcomponent
  public static abstract class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Made by ActivityC through FragmentCBuilderModule. It implements the five fragment injector
   * interfaces, so those fragments get their fields here, and it installs the builder for
   * ViewWithFragmentC beneath it.
   */
  @Subcomponent(modules = {
      ViewWithFragmentCBuilderModule.class
  })
  public static abstract class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent, AppInfoFragment_GeneratedInjector, BuildlogTypeFragment_GeneratedInjector, MetadataLinkTypeFragment_GeneratedInjector, SettingsActivity_SettingsFragment_GeneratedInjector, WebsiteBuildStatusFragment_GeneratedInjector {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityC through ViewCBuilderModule, with no injectors or modules of its own.
   */
  @Subcomponent
  public static abstract class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Made from ActivityRetainedC through ViewModelCBuilderModule rather than from ActivityC, so it
   * sits beside the activity level. It exposes an entry point for HiltViewModelFactory.
   */
  @Subcomponent(modules = {
      HiltWrapper_HiltViewModelFactory_ViewModelModule.class
  })
  public static abstract class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Made from ActivityRetainedC. It installs the builders for FragmentC and ViewC and implements
   * the six activity injector interfaces, so those activities receive their fields at this level.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public static abstract class ActivityC implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent, BuildlogActivity_GeneratedInjector, DetailActivity_GeneratedInjector, ExportFavoritesActivity_GeneratedInjector, ImportAppsAsFavouritesActivity_GeneratedInjector, MainActivity_GeneratedInjector, SettingsActivity_GeneratedInjector {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Made from SingletonC. It installs the builders for ActivityC and ViewModelC and implements the
   * entry point through which ActivityComponentManager obtains the ActivityC builder.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_ActivitySavedStateHandleModule.class
      }
  )
  public static abstract class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Made directly from SingletonC. The monitor service's injector lives here, while
   * StartupReceiver's injector sits on SingletonC itself.
   */
  @Subcomponent
  public static abstract class ServiceC implements ServiceComponent, GeneratedComponent, MonitorJobService_GeneratedInjector {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @dagger.Module(subcomponents = FdroidBuildStatusApplication_HiltComponents.ViewWithFragmentC.class)
  static interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(
        ViewWithFragmentC.Builder builder);
  }

  @dagger.Module(subcomponents = FdroidBuildStatusApplication_HiltComponents.FragmentC.class)
  static interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  @dagger.Module(subcomponents = FdroidBuildStatusApplication_HiltComponents.ViewC.class)
  static interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  @dagger.Module(subcomponents = FdroidBuildStatusApplication_HiltComponents.ViewModelC.class)
  static interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  @dagger.Module(subcomponents = FdroidBuildStatusApplication_HiltComponents.ActivityC.class)
  static interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in SingletonC, which makes ActivityRetainedC the singleton's child.
   */
  @dagger.Module(subcomponents = FdroidBuildStatusApplication_HiltComponents.ActivityRetainedC.class)
  static interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Also installed in SingletonC, so ServiceC is a direct child of the root.
   */
  @dagger.Module(subcomponents = FdroidBuildStatusApplication_HiltComponents.ServiceC.class)
  static interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Root component. It installs the four modules from the di package, the worker module that adds
   * the DownloadFdroidIndexWorker factory, Hilt's worker-factory module, and the builder modules
   * for its two children, ActivityRetainedC and ServiceC. It also implements the application's
   * worker-factory entry point. Both the jakarta and javax Singleton annotations are applied, so
   * bindings scoped with either one may live here.
   */
  @Component(
      modules = {
          ApplicationContextModule.class,
          DatabaseModule.class,
          DownloadFdroidIndexWorker_HiltModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          FdroidClientModule.class,
          GitlabClientModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          PreferencesModule.class
      }
  )
  @Singleton
  @javax.inject.Singleton
  public static abstract class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent, FdroidBuildStatusApplication.HiltWorkerFactoryEntryPoint, FdroidBuildStatusApplication_GeneratedInjector, StartupReceiver_GeneratedInjector {
  }
}
