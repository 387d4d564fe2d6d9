/*
 * Declares the entry point installed in Hilt's ActivityComponent. HiltActivityBase casts the
 * component to it and calls injectTransparentActivity to fill a TransparentActivity's fields.
 */
package io.zentetia.plankton.injection.hilt;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import io.zentetia.plankton.playservices.TransparentActivity;

@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = TransparentActivity.class
)
public interface TransparentActivityInjector {
  void injectTransparentActivity(TransparentActivity transparentActivity);
}
