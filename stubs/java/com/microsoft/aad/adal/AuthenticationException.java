// Stand-in for the Azure AD sign-in library (ADAL), which cannot be had here: a failed sign-in.
// No HTTP exchange happens here, so the status code is 0 and there are no headers.
package com.microsoft.aad.adal;

import java.util.HashMap;
import java.util.List;

public class AuthenticationException extends Exception {

    private final ADALError mCode;

    AuthenticationException(ADALError code, String message) {
        super(message);
        mCode = code;
    }

    public ADALError getCode() {
        return mCode;
    }

    public int getServiceStatusCode() {
        return 0;
    }

    public HashMap<String, List<String>> getHttpResponseHeaders() {
        return null;
    }
}
