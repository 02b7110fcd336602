// Stand-in for the Azure AD sign-in library (ADAL), which cannot be had here: hands each sign-in
// attempt as an event to the registered dispatcher.
package com.microsoft.aad.adal;

import java.util.HashMap;
import java.util.Map;

public final class Telemetry {

    private static final Telemetry INSTANCE = new Telemetry();

    private IDispatcher mDispatcher;

    private Telemetry() {
    }

    public static Telemetry getInstance() {
        return INSTANCE;
    }

    /**
     * Events go out one by one here, aggregated or not.
     */
    public synchronized void registerDispatcher(IDispatcher dispatcher, boolean aggregationRequired) {
        mDispatcher = dispatcher;
    }

    synchronized void dispatch(String eventName, String outcome) {
        if (mDispatcher == null) {
            return;
        }
        Map<String, String> events = new HashMap<>();
        events.put("Microsoft.ADAL.event_name", eventName);
        events.put("Microsoft.ADAL.outcome", outcome);
        mDispatcher.dispatchEvent(events);
    }
}
