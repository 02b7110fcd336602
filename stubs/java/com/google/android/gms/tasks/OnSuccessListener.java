// Stand-in for the Google Play services task API (Google services), which cannot be had here: the
// listener for a task's result.
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {

    void onSuccess(TResult result);
}
