// Stand-in for the Azure AD sign-in library (ADAL), which cannot be had here: the callback that
// receives a sign-in outcome.
package com.microsoft.aad.adal;

public interface AuthenticationCallback<T> {

    void onSuccess(T result);

    void onError(Exception exc);
}
