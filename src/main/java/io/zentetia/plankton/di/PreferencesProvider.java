/*
 * Supplies SharedPreferences by passing the Context from its provider to
 * PreferencesModule.INSTANCE.provideSharedPreferences. The result is the input that
 * SdkPreferences_Factory consumes.
 */
package io.zentetia.plankton.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PreferencesProvider implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  public PreferencesProvider(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return providePreferences(contextProvider.get());
  }

  public static PreferencesProvider create(Provider<Context> contextProvider) {
    return new PreferencesProvider(contextProvider);
  }

  public static SharedPreferences providePreferences(Context context) {
    // A null from the module makes checkNotNullFromProvides throw a NullPointerException, so get()
    // never returns null.
    return Preconditions.checkNotNullFromProvides(PreferencesModule.INSTANCE.provideSharedPreferences(context));
  }
}
