package io.zentetia.plankton.di;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Installs {@link AdModule} in the singleton component.
 */
@dagger.Module(
    includes = AdModule.class
)
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = AdModule.class
)
public final class HiltWrapper_AdModule {
}
