/*
 * Dagger members injector that sets ShortcutActivity's planktonSharing field. injectMembers
 * fetches a ShareHelper from the stored provider and writes it through the static
 * injectPlanktonSharing. That method can also be called directly with a helper already in hand.
 */
package io.zentetia.plankton.dependency;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import io.zentetia.plankton.internal.ShortcutActivity;
import io.zentetia.plankton.share.ShareHelper;

import javax.inject.Provider;

@DaggerGenerated
public final class ShortcutActivityMembersInjector implements MembersInjector<ShortcutActivity> {
  private final Provider<ShareHelper> sharingProvider;

  public ShortcutActivityMembersInjector(final Provider<ShareHelper> sharingProvider) {
    this.sharingProvider = sharingProvider;
  }

  public static MembersInjector<ShortcutActivity> create(final Provider<ShareHelper> sharingProvider) {
    return new ShortcutActivityMembersInjector(sharingProvider);
  }

  /**
   * The annotation names the target field. The direct assignment needs that field to be visible
   * from this package, because ShortcutActivity lives in another one.
   */
  @InjectedFieldSignature("io.zentetia.plankton.internal.ShortcutActivity.planktonSharing")
  public static void injectPlanktonSharing(ShortcutActivity instance, ShareHelper planktonSharing) {
    instance.planktonSharing = planktonSharing;
  }

  @Override
  public void injectMembers(final ShortcutActivity instance) {
    // The provider is read on every injection, so each activity gets whatever helper the binding
    // yields at that moment.
    injectPlanktonSharing(instance, sharingProvider.get());
  }
}
