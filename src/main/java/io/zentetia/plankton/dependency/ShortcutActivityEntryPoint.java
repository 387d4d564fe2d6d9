/*
 * Hilt entry point installed in the activity component. BaseActivity.injectActivity casts the
 * generated activity component to this type and calls injectShortcutActivity to fill the
 * activity's fields.
 */
package io.zentetia.plankton.dependency;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import io.zentetia.plankton.internal.ShortcutActivity;

@OriginatingElement(
    topLevelClass = ShortcutActivity.class
)

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ShortcutActivityEntryPoint {
  void injectShortcutActivity(ShortcutActivity shortcutActivity);
}
