// Stand-in for the Azure AD sign-in library (ADAL), which cannot be had here: the signed-in
// account.
package com.microsoft.aad.adal;

public class UserInfo {

    private final String mUserId;
    private final String mDisplayableId;

    UserInfo(String userId, String displayableId) {
        mUserId = userId;
        mDisplayableId = displayableId;
    }

    public String getUserId() {
        return mUserId;
    }

    /**
     * The account's e-mail address.
     */
    public String getDisplayableId() {
        return mDisplayableId;
    }
}
