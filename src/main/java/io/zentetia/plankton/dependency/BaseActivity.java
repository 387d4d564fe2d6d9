/*
 * Hilt base activity that injects its members once the activity has a context. Both constructors
 * register a listener that calls injectActivity. That method gets the activity component from a
 * lazily built ActivityComponentManager and passes this activity, cast to ShortcutActivity, to the
 * generated injector. The default view model factory is also routed through Hilt, so view models
 * are created from the same component tree.
 */
package io.zentetia.plankton.dependency;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import io.zentetia.plankton.internal.ShortcutActivity;

public abstract class BaseActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the double-checked locking in componentManager shows other threads a fully
   * constructed manager.
   */
  private volatile ActivityComponentManager activityComponentManager;

  private final Object lock = new Object();

  /**
   * Guards injectActivity so that a repeated context callback does not inject the same activity
   * twice.
   */
  private boolean injected = false;

  public BaseActivity() {
    super();
    registerContextListener();
  }

  public BaseActivity(int contentLayoutId) {
    super(contentLayoutId);
    registerContextListener();
  }

  /**
   * Called from both constructors, so injection is always tied to context availability, whichever
   * constructor a subclass uses.
   */
  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
        @Override
        public void onContextAvailable(Context context) {
          injectActivity();
        }
      });
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (activityComponentManager == null) {
      synchronized (lock) {
        if (activityComponentManager == null) {
          activityComponentManager = createComponentManager();
        }
      }
    }
    return activityComponentManager;
  }

  /**
   * Public and non-final, so a subclass can supply a different manager. componentManager still
   * calls it at most once per activity.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void injectActivity() {
    if (!injected) {
      // The flag is set before the call, so a re-entrant callback sees it already true. The cast
      // only succeeds at runtime when the concrete subclass is a ShortcutActivity.
      injected = true;
      ((ShortcutActivityEntryPoint) generatedComponent()).injectShortcutActivity(UnsafeCasts.<ShortcutActivity>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt wraps the framework's default factory, so view models without Hilt bindings still fall
    // back to it.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
