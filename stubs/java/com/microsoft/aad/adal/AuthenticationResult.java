// Stand-in for the Azure AD sign-in library (ADAL), which cannot be had here: the outcome of a
// successful sign-in.
package com.microsoft.aad.adal;

public class AuthenticationResult {

    public enum AuthenticationStatus {
        Succeeded
    }

    private final String mAccessToken;
    private final AuthenticationStatus mStatus;
    private final UserInfo mUserInfo;

    AuthenticationResult(String accessToken, AuthenticationStatus status, UserInfo userInfo) {
        mAccessToken = accessToken;
        mStatus = status;
        mUserInfo = userInfo;
    }

    public String getAccessToken() {
        return mAccessToken;
    }

    public AuthenticationStatus getStatus() {
        return mStatus;
    }

    public UserInfo getUserInfo() {
        return mUserInfo;
    }
}
