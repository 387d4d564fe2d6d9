package io.zentetia.plankton.di;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Installs {@link NetworkModule2} in the singleton component.
 */
@dagger.Module(
    includes = NetworkModule2.class
)
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = NetworkModule2.class
)
public final class NetworkModule {
}
