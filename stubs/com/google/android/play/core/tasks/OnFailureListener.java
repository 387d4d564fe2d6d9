// Stand-in for Play Core's com.google.android.play.core.tasks.OnFailureListener, written for this
// project.
package com.google.android.play.core.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
