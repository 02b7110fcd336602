/*
 * Initialises process-wide helpers once at application start: the Azure sign-in context, Firebase
 * analytics, and the static toast and preference fields that other code reads.
 */
package com.privitix.useatharidwar.utils;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;

public class ApplicationClass extends Application {
   public  static Prefrences preference;


    public static ShowToast toast;

    public void onCreate() {

        super.onCreate();
        AzureHelper.initAzureHelper(getApplicationContext());
        FirebaseAnalytics.getInstance(this);
        toast = new ShowToast(getApplicationContext());
        preference=new Prefrences(getApplicationContext());

    }


}
