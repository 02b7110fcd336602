// Stand-in for the Azure AD sign-in library (ADAL), which cannot be had here: receives telemetry
// events.
package com.microsoft.aad.adal;

import java.util.Map;

public interface IDispatcher {

    void dispatchEvent(Map<String, String> events);
}
