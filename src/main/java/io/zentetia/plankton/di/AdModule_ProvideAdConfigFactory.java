/*
 * Supplies an AdConfig to the dependency graph. On each get() call it reads a RuntimeInfoManager
 * from its provider and passes it to AdModule.INSTANCE.provideAdConfig. The static create and
 * provideAdConfig methods let callers either build the factory or run the provision directly
 * without one.
 */
package io.zentetia.plankton.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.zentetia.plankton.model.AdConfig;
import io.zentetia.plankton.manager.RuntimeInfoManager;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AdModule_ProvideAdConfigFactory implements Factory<AdConfig> {
  private final Provider<RuntimeInfoManager> runtimeInfoManagerProvider;

  public AdModule_ProvideAdConfigFactory(Provider<RuntimeInfoManager> runtimeInfoManagerProvider) {
    this.runtimeInfoManagerProvider = runtimeInfoManagerProvider;
  }

  @Override
  public AdConfig get() {
    return provideAdConfig(runtimeInfoManagerProvider.get());
  }

  public static AdModule_ProvideAdConfigFactory create(Provider<RuntimeInfoManager> runtimeInfoManagerProvider) {
    return new AdModule_ProvideAdConfigFactory(runtimeInfoManagerProvider);
  }

  public static AdConfig provideAdConfig(RuntimeInfoManager runtimeInfoManager) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get()
    // never hands null to its callers.
    return Preconditions.checkNotNullFromProvides(AdModule.INSTANCE.provideAdConfig(runtimeInfoManager));
  }
}
