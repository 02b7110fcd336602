// Stand-in for the Azure AD sign-in library (ADAL), which cannot be had here: when the sign-in
// prompt is shown.
package com.microsoft.aad.adal;

public enum PromptBehavior {
    Always
}
