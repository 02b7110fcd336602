/*
 * Carries one Integer mode fixed at construction; there is no setter.
 */
package com.privitix.useatharidwar.model.eventmodel;

public class MessageEvent {

    private Integer mEventMode;

    public MessageEvent( Integer EventMode) {
        this.mEventMode = EventMode;
    }
    /**
     * Returns the boxed value, so unboxing a null mode into an int throws NullPointerException.
     */
    public Integer getEventMode() {
        return mEventMode;
    }
}
