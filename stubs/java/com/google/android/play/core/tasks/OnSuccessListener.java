// Stand-in for Play in-app updates (Play Core, served only by an app store), which cannot be had
// here: the listener for a task's result.
package com.google.android.play.core.tasks;

public interface OnSuccessListener<ResultT> {

    void onSuccess(ResultT result);
}
