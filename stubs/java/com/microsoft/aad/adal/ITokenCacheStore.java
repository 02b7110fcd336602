// Stand-in for the Azure AD sign-in library (ADAL), which cannot be had here: the token cache of
// an AuthenticationContext.
package com.microsoft.aad.adal;

public interface ITokenCacheStore {

    void removeAll();
}
