/*
 * Hilt base application that owns the root component. The manager field holds a supplier that
 * builds AppComponentImpl with an ApplicationContextModule wrapping this application. The manager
 * calls that supplier when the component is first requested. onCreate then injects the application
 * through ApplicationEntryPoint before the framework's onCreate runs.
 */
package io.zentetia.plankton.dependency;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import io.zentetia.plankton.internal.PlanktonApplication;

public abstract class BaseApplication extends Application implements GeneratedComponentManagerHolder {
  private final ApplicationComponentManager componentManagerField = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
          // BaseApplication.this is passed so that the context module exposes the application
          // instance itself as the app context.
          return AppComponentImpl.builder().applicationContextModule(new ApplicationContextModule(BaseApplication.this)).build();
        }
      });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManagerField;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    ((ApplicationEntryPoint) generatedComponent()).injectApplication(UnsafeCasts.<PlanktonApplication>unsafeCast(this));
    // Injection happens before super.onCreate. A subclass that calls super first therefore finds
    // its injected fields already set.
    super.onCreate();
  }
}
