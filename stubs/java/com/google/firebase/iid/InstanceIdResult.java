// Stand-in for Firebase Instance ID (Google services), which cannot be had here: the device's
// push token.
package com.google.firebase.iid;

public final class InstanceIdResult {

    private final String mToken;

    InstanceIdResult(String token) {
        mToken = token;
    }

    public String getToken() {
        return mToken;
    }
}
