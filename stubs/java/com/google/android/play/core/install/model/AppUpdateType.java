// Stand-in for Play in-app updates (Play Core, served only by an app store), which cannot be had
// here: the kinds of update flow.
package com.google.android.play.core.install.model;

public final class AppUpdateType {

    public static final int IMMEDIATE = 1;

    private AppUpdateType() {
    }
}
