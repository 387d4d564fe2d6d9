package io.zentetia.plankton.di;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Installs {@link PreferencesModule} in the singleton component.
 */
@dagger.Module(
    includes = PreferencesModule.class
)
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = PreferencesModule.class
)
public final class HiltWrapper_PreferencesModule {
}
