/*
 * Serves as the base service that fills SavingService's injected fields through Hilt's service
 * component. onCreate injects before calling super.onCreate, so the fields are set before any code
 * runs after super in a subclass's onCreate. The component manager is created lazily with
 * double-checked locking. A flag makes injection happen at most once per instance.
 */
package io.zentetia.plankton.injection.hilt;

import android.app.Service;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import io.zentetia.plankton.playservices.SavingService;

public abstract class HiltServiceBase extends Service
    implements GeneratedComponentManagerHolder {

    /**
     * volatile makes the double-checked locking correct: a non-null value seen outside the lock is
     * a fully constructed manager.
     */
    private volatile ServiceComponentManager componentManagerInstance;
    private final Object componentManagerLock = new Object();
    /**
     * Set before injecting, so a second call is skipped.
     */
    private boolean injected = false;

    @Override
    public final ServiceComponentManager componentManager() {
        if (componentManagerInstance == null) {
            synchronized (componentManagerLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    public ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    public void injectIfNeeded() {
        if (!injected) {
            injected = true;
            // The cast needs the service component to implement SavingServiceInjector, and the
            // next line needs this object to be a SavingService; otherwise a ClassCastException is
            // thrown.
            SavingServiceInjector injector = (SavingServiceInjector) generatedComponent();
            injector.injectSavingService((SavingService) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @CallSuper
    @Override
    public void onCreate() {
        // Injection must come before super.onCreate, and @CallSuper makes overrides keep this
        // call.
        injectIfNeeded();
        super.onCreate();
    }
}
