// Stand-in for Google Play services' com.google.android.gms.tasks.OnCompleteListener, written for
// this project. A Java interface, so Kotlin callers can pass lambdas or objects.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
