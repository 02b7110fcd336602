// Stand-in for the Azure AD sign-in library (ADAL), which cannot be had here: the sign-in service
// is not reachable, so acquireToken signs in the account named by the system property
// "adal.account" (an e-mail address). With the property unset or empty the sign-in counts as
// cancelled by the user. Results are delivered on the main thread, as the real library does.
package com.microsoft.aad.adal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class AuthenticationContext {

    /** System property naming the account that signs in. */
    public static final String ACCOUNT_PROPERTY = "adal.account";

    private static final String TAG = "AuthenticationContext";

    private final String mAuthority;

    /**
     * Only the authority is kept; appContext and validateAuthority are ignored here, unlike ADAL.
     */
    public AuthenticationContext(Context appContext, String authority, boolean validateAuthority) {
        mAuthority = authority;
    }

    public void acquireToken(Activity activity, String resource, String clientId, String redirectUri,
                             PromptBehavior prompt, AuthenticationCallback<AuthenticationResult> callback) {
        // resource, clientId, redirectUri and prompt are ignored here, unlike ADAL, which requests
        // the token with them.
        final String account = System.getProperty(ACCOUNT_PROPERTY, "").trim();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (account.isEmpty()) {
                Logger.getInstance().log(TAG, "Sign-in cancelled", mAuthority, Logger.LogLevel.Warn, ADALError.AUTH_FAILED_CANCELLED);
                Telemetry.getInstance().dispatch("acquire_token", "cancelled");
                callback.onError(new AuthenticationException(ADALError.AUTH_FAILED_CANCELLED, "The user cancelled the sign-in"));
                return;
            }
            String userId = UUID.nameUUIDFromBytes(account.toLowerCase().getBytes(StandardCharsets.UTF_8)).toString();
            AuthenticationResult result = new AuthenticationResult(UUID.randomUUID().toString(),
                    AuthenticationResult.AuthenticationStatus.Succeeded, new UserInfo(userId, account));
            Logger.getInstance().log(TAG, "Signed in", account, Logger.LogLevel.Info, null);
            Telemetry.getInstance().dispatch("acquire_token", "succeeded");
            callback.onSuccess(result);
        });
    }

    /**
     * No sign-in page is opened here, so there is no page result to take in.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Nothing is cached here: every acquireToken signs in anew, so the cache is always empty.
     */
    public ITokenCacheStore getCache() {
        return () -> {
        };
    }
}
