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
  private final Provider<RuntimeInfoManager> repositoryProvider;

  public AdModule_ProvideAdConfigFactory(Provider<RuntimeInfoManager> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AdConfig get() {
    return provideAdConfig(repositoryProvider.get());
  }

  public static AdModule_ProvideAdConfigFactory create(Provider<RuntimeInfoManager> repositoryProvider) {
    return new AdModule_ProvideAdConfigFactory(repositoryProvider);
  }

  // A null AdConfig from the module throws NullPointerException. The ad providers can therefore
  // rely on a non-null AdConfig argument.
  public static AdConfig provideAdConfig(RuntimeInfoManager repository) {
    return Preconditions.checkNotNullFromProvides(AdModule.INSTANCE.provideAdConfig(repository));
  }
}
