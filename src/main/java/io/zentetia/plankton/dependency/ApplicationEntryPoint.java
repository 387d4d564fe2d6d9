/*
 * Hilt entry point installed in the singleton component. BaseApplication.onCreate casts the
 * generated component to this type and calls injectApplication to fill the application's injected
 * members.
 */
package io.zentetia.plankton.dependency;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

import io.zentetia.plankton.internal.PlanktonApplication;

@OriginatingElement(
    topLevelClass = PlanktonApplication.class
)

@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface ApplicationEntryPoint {
  void injectApplication(PlanktonApplication planktonApplication);
}
