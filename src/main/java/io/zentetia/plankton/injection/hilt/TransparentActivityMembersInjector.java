/*
 * Fills TransparentActivity.planktonPlayServices from a PlanktonPlayServices provider. create()
 * and the constructor only keep the provider. injectMembers resolves one instance per call and
 * passes it to the static injectPlanktonPlayServices, which writes the field directly.
 */
package io.zentetia.plankton.injection.hilt;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import io.zentetia.plankton.playservices.TransparentActivity;

import javax.inject.Provider;

@DaggerGenerated
public final class TransparentActivityMembersInjector implements MembersInjector<TransparentActivity> {
  private final Provider<PlanktonPlayServices> planktonPlayServicesProvider;

  public TransparentActivityMembersInjector(Provider<PlanktonPlayServices> planktonPlayServicesProvider) {
    this.planktonPlayServicesProvider = planktonPlayServicesProvider;
  }

  public static MembersInjector<TransparentActivity> create(
      Provider<PlanktonPlayServices> planktonPlayServicesProvider) {
    return new TransparentActivityMembersInjector(planktonPlayServicesProvider);
  }

  @Override
  public void injectMembers(TransparentActivity instance) {
    // Each call asks the provider again. Whether two activities share one PlanktonPlayServices
    // depends on that provider, not on this class.
    injectPlanktonPlayServices(instance, planktonPlayServicesProvider.get());
  }

  /**
   * The string names the field written below. The assignment crosses packages, so the field must
   * stay public.
   */
  @InjectedFieldSignature("io.zentetia.plankton.playservices.TransparentActivity.planktonPlayServices")
  public static void injectPlanktonPlayServices(TransparentActivity instance, PlanktonPlayServices planktonPlayServices) {
    instance.planktonPlayServices = planktonPlayServices;
  }
}
