// Stand-in for the Google Play services task API (Google services), which cannot be had here: the
// listener for a task's completion.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {

    void onComplete(Task<TResult> task);
}
