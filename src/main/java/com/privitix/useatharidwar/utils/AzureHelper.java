/*
 * Keeps one ADAL authentication context for the common Microsoft sign-in authority;
 * initAzureHelper must run before getInstance, which otherwise returns null.
 */
package com.privitix.useatharidwar.utils;

import android.content.Context;

import com.microsoft.aad.adal.AuthenticationContext;

public class AzureHelper {

    private static final String AUTHORITY = "https://login.microsoftonline.com/common";

    private static AzureHelper instance;
    public  AuthenticationContext mAuthContext;

    static void initAzureHelper(Context context) {
        instance = new AzureHelper(context);
    }

    private AzureHelper(Context context) {
        // Built from the application context; the final false turns off ADAL's authority
        // validation.
        mAuthContext = new AuthenticationContext(context.getApplicationContext(), AUTHORITY, false);
    }

    public static synchronized AzureHelper getInstance() {
        return instance;
    }



}
