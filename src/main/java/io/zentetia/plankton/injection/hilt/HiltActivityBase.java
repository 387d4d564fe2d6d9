/*
 * Serves as the base activity that fills TransparentActivity's injected fields through Hilt's
 * activity component. Both constructors register a context-available listener, so injection runs
 * when ComponentActivity dispatches that event. Until then no injected field is set. The component
 * manager is created lazily with double-checked locking, and generatedComponent() reaches it
 * through componentManager(). The default ViewModel factory is wrapped by Hilt's activity factory,
 * which receives the superclass factory.
 */
package io.zentetia.plankton.injection.hilt;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import io.zentetia.plankton.playservices.TransparentActivity;

public abstract class HiltActivityBase extends ComponentActivity
    implements GeneratedComponentManagerHolder {

    /**
     * volatile is what makes the double-checked locking in componentManager() correct: a thread
     * that sees a non-null value also sees a fully built manager.
     */
    private volatile ActivityComponentManager componentManagerInstance;
    private final Object componentManagerLock = new Object();
    /**
     * Set to true before injecting, so any later call to injectIfNeeded returns without injecting
     * again.
     */
    private boolean injected = false;

    public HiltActivityBase() {
        super();
        registerContextListener();
    }

    public HiltActivityBase(int contentLayoutId) {
        super(contentLayoutId);
        registerContextListener();
    }

    /**
     * Registers a {@link OnContextAvailableListener} that will call {@link #injectIfNeeded()} when
     * {@code onContextAvailable()} is called.
     */
    private void registerContextListener() {
        // ComponentActivity dispatches this from its onCreate, so the fields are set early in the
        // activity's creation.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectIfNeeded();
            }
        });
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManagerInstance == null) {
            synchronized (componentManagerLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void injectIfNeeded() {
        if (!injected) {
            injected = true;
            // The cast succeeds only if the activity component implements
            // TransparentActivityInjector, and the next line needs this object to be a
            // TransparentActivity at runtime; otherwise a ClassCastException is thrown.
            TransparentActivityInjector injector = (TransparentActivityInjector) generatedComponent();
            injector.injectTransparentActivity((TransparentActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
