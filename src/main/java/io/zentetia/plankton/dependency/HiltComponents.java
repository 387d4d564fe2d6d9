/*
 * Declares the Hilt component tree. ApplicationComponent is the singleton root, with
 * ActivityRetained and Service subcomponents under it. Activity and ViewModel sit under
 * ActivityRetained, Fragment and View under Activity, and ViewWithFragment under Fragment. Each
 * small module names one subcomponent and binds its generated Builder to the matching Hilt builder
 * interface, which is how the Hilt managers create child components. The components also implement
 * entry-point interfaces, so base classes reach their injectors by casting the generated component
 * object.
 */
package io.zentetia.plankton.dependency;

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
import dagger.hilt.migration.DisableInstallInCheck;

import io.zentetia.plankton.Plankton;
import io.zentetia.plankton.di.HiltWrapper_NetworkModule;
import io.zentetia.plankton.di.HiltWrapper_PreferencesModule;
import io.zentetia.plankton.di.HiltWrapper_AdModule;
import io.zentetia.plankton.injection.hilt.SavingServiceInjector;
import io.zentetia.plankton.injection.hilt.TransparentActivityInjector;
import io.zentetia.plankton.internal.PlanktonInitProvider;

import javax.inject.Singleton;

public final class HiltComponents {
  /**
   * The private constructor prevents instances; the class only groups the nested declarations.
   */
  private HiltComponents() {
  }

  /**
   * Listed in FragmentSubcomponent's modules, which makes ViewWithFragmentSubcomponent a child of
   * the fragment component.
   */
  @Module(
      subcomponents = ViewWithFragmentSubcomponent.class
  )
  @DisableInstallInCheck
  public interface ViewWithFragmentModule {
    /**
     * Binds maps the generated builder to the builder type that ViewComponentManager requests for
     * views created inside fragments.
     */
    @Binds
    ViewWithFragmentComponentBuilder bindBuilder(ViewWithFragmentSubcomponent.Builder builder);
  }

  /**
   * Listed in ActivitySubcomponent's modules, so fragment components are built from activity
   * components.
   */
  @Module(
      subcomponents = FragmentSubcomponent.class
  )
  @DisableInstallInCheck
  public interface FragmentModule {
    @Binds
    FragmentComponentBuilder bindBuilder(FragmentSubcomponent.Builder builder);
  }

  /**
   * Also listed on ActivitySubcomponent, so plain View components hang off the activity rather
   * than a fragment.
   */
  @Module(
      subcomponents = ViewSubcomponent.class
  )
  @DisableInstallInCheck
  public interface ViewModule {
    @Binds
    ViewComponentBuilder bindBuilder(ViewSubcomponent.Builder builder);
  }

  /**
   * Listed in ActivityRetainedSubcomponent, so view model components share the retained
   * component's lifetime across configuration changes.
   */
  @Module(
      subcomponents = ViewModelSubcomponent.class
  )
  @DisableInstallInCheck
  public interface ViewModelModule {
    @Binds
    ViewModelComponentBuilder bindBuilder(ViewModelSubcomponent.Builder builder);
  }

  /**
   * Listed in ActivityRetainedSubcomponent, so each activity component is created from the
   * retained component above it.
   */
  @Module(
      subcomponents = ActivitySubcomponent.class
  )
  @DisableInstallInCheck
  public interface ActivityModule {
    @Binds
    ActivityComponentBuilder bindBuilder(ActivitySubcomponent.Builder builder);
  }

  /**
   * Listed on ApplicationComponent, which makes the retained component the first link below the
   * root in the activity chain.
   */
  @Module(
      subcomponents = ActivityRetainedSubcomponent.class
  )
  @DisableInstallInCheck
  public interface ActivityRetainedModule {
    @Binds
    ActivityRetainedComponentBuilder bindBuilder(
        ActivityRetainedSubcomponent.Builder builder);
  }

  /**
   * Also on ApplicationComponent, so service components sit directly under the singleton with no
   * activity ancestors.
   */
  @Module(
      subcomponents = ServiceSubcomponent.class
  )
  @DisableInstallInCheck
  public interface ServiceModule {
    @Binds
    ServiceComponentBuilder bindBuilder(ServiceSubcomponent.Builder builder);
  }

  /**
   * Has no modules of its own, so it sees only bindings inherited from the fragment component and
   * above. It shares the ViewScoped scope with ViewSubcomponent.
   */
  @Subcomponent
  @ViewScoped
  public static abstract class ViewWithFragmentSubcomponent implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * FragmentEntryPoint supplies the default view model factories for fragments. The builder entry
   * point lets views inside a fragment create their child component.
   */
  @Subcomponent(
      modules = HiltComponents.ViewWithFragmentModule.class
  )
  @FragmentScoped
  public static abstract class FragmentSubcomponent implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends FragmentComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public static abstract class ViewSubcomponent implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * A component is built per view model, and its factories entry point exposes the Hilt view model
   * factories that HiltViewModelFactory reads.
   */
  @Subcomponent(
      modules = HiltWrapper_HiltViewModelFactory_ViewModelModule.class
  )
  @ViewModelScoped
  public static abstract class ViewModelSubcomponent implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * BaseActivity.injectActivity casts the activity component to ShortcutActivityEntryPoint.
   * Dropping that interface here would make the cast fail at runtime.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          HiltComponents.FragmentModule.class,
          HiltComponents.ViewModule.class
      }
  )
  @ActivityScoped
  public static abstract class ActivitySubcomponent implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent, ShortcutActivityEntryPoint, TransparentActivityInjector {
    @Subcomponent.Builder
    public interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Hosts the retained lifecycle module and the builders for both activity and view model
   * components.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltComponents.ActivityModule.class,
          HiltComponents.ViewModelModule.class
      }
  )
  @ActivityRetainedScoped
  public static abstract class ActivityRetainedSubcomponent implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Sits directly under ApplicationComponent and adds SavingServiceInjector to the standard Hilt
   * service interfaces.
   */
  @Subcomponent
  @ServiceScoped
  public static abstract class ServiceSubcomponent implements ServiceComponent, GeneratedComponent, SavingServiceInjector {
    @Subcomponent.Builder
    public interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Root singleton component. BaseApplication's supplier builds it through
   * AppComponentImpl.builder with an ApplicationContextModule, the first module listed here. Its
   * ApplicationEntryPoint interface is the one BaseApplication.onCreate casts to, and it also
   * exposes the entry points for Plankton and PlanktonInitProvider.
   */
  @Component(
      modules = {
          ApplicationContextModule.class,
          HiltWrapper_PreferencesModule.class,
          HiltWrapper_NetworkModule.class,
          HiltWrapper_AdModule.class,
          HiltComponents.ActivityRetainedModule.class,
          HiltComponents.ServiceModule.class
      }
  )
  @Singleton
  public static abstract class ApplicationComponent implements HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent,
      GeneratedComponent, Plankton.PlanktonEntryPoint, ApplicationEntryPoint, PlanktonInitProvider.InitEntryPoint {
  }
}
