/*
 * Writes an Analytics into SavingService.planktonAnalytics. injectMembers takes one Analytics from
 * the provider per call and passes it to the static injectAnalytics, which assigns the field
 * directly. That assignment crosses packages, so the field has to remain public.
 */
package io.zentetia.plankton.injection.hilt;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import io.zentetia.plankton.analytics.Analytics;
import io.zentetia.plankton.playservices.SavingService;

import javax.inject.Provider;

@DaggerGenerated
public final class SavingServiceMembersInjector implements MembersInjector<SavingService> {
  private final Provider<Analytics> analyticsProvider;

  public SavingServiceMembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<SavingService> create(Provider<Analytics> analyticsProvider) {
    return new SavingServiceMembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(SavingService instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * The signature string names the field assigned below and must be kept in step with it.
   */
  @InjectedFieldSignature("io.zentetia.plankton.playservices.SavingService.planktonAnalytics")
  public static void injectAnalytics(SavingService instance, Analytics analytics) {
    instance.planktonAnalytics = analytics;
  }
}
