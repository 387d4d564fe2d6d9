/*
 * Declares the entry point installed in Hilt's ServiceComponent. HiltServiceBase casts the
 * component to it and calls injectSavingService to fill a SavingService's fields.
 */
package io.zentetia.plankton.injection.hilt;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import io.zentetia.plankton.playservices.SavingService;

@InstallIn(ServiceComponent.class)
@GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = SavingService.class
)
public interface SavingServiceInjector {
  void injectSavingService(SavingService savingService);
}
