package com.privitix.useatharidwar.utils;

import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Type: Common class for network operation
 */
public final class NetworkUtils {


  private NetworkUtils() {
  }

  /**
   * Use to check the network connectivity
   *
   * @param context context
   * @return true/false
   */
  public static boolean isNetworkConnected(Context context) {
    // The result covers only the currently active network.
    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
    // A connection that is still being set up also counts as connected.
    return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
  }


  /**
   * Use to check that both the GPS and the network location providers are enabled
   *
   * @param context context
   * @return true/false
   */
  public static boolean isLocationServiceEnabled(Context context) {
    // Returns true only when both providers are on; a device with GPS alone reports false.
    LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    boolean gps_enabled = false;
    boolean network_enabled = false;
    // isProviderEnabled can throw, for example when a provider does not exist; each provider is
    // checked on its own, so a failure counts only as that one being off.
    try {
      gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    } catch (Exception ex) {
      // provider unavailable, treated as disabled
    }
    try {
      network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    } catch (Exception ex) {
      // provider unavailable, treated as disabled
    }
    return gps_enabled && network_enabled;
  }

}
