// Stand-in for Play Core's com.google.android.play.core.tasks.OnSuccessListener, written for this
// project.
package com.google.android.play.core.tasks;

public interface OnSuccessListener<ResultT> {
    void onSuccess(ResultT result);
}
