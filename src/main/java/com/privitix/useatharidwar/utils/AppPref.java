package com.privitix.useatharidwar.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import com.privitix.useatharidwar.R;

import java.io.IOException;
import java.util.Set;

/**
 * Type: SharedPreference Wrapper
 */
public final class AppPref {

  /**
   * Preferences file name for this wrapper; it is separate from the "USEAT" file used by
   * Prefrences, so keys written here are not visible there.
   */
  public static final String PREF_NAME = "user_data";
  private static AppPref instance;
  /**
   * Static but assigned in the constructor; it stays null until getInstance has run once, and the
   * instance getters rely on that.
   */
  private static SharedPreferences sharedPreferences;
  /**
   * One editor is kept for the life of the singleton and reused by every setter, so each commit
   * also writes anything another thread has put but not yet committed.
   */
  private SharedPreferences.Editor edit;

  /** Set Singleton Pattern */
  private AppPref(Context context) {
    sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    edit = sharedPreferences.edit();
  }


  /**
   * Plays the raw beep once at low volume; the player releases itself on completion or error, so
   * callers keep no reference.
   */
  public static void playBeepSound(Context context) {
    final MediaPlayer sound = new MediaPlayer();
    sound.setAudioStreamType(AudioManager.STREAM_MUSIC);
    // Release happens here rather than after start() because start() returns at once while
    // playback continues.
    sound.setOnCompletionListener(mediaPlayer -> {
      mediaPlayer.stop();
      mediaPlayer.release();
    });

    sound.setOnErrorListener((mediaPlayer, what, extra) -> {
      Log.w("Failed to beep ", what + ", " + extra);
      mediaPlayer.stop();
      mediaPlayer.release();
      // Returning true marks the error as handled, so the completion listener is not also called
      // and the player is released only once.
      return true;
    });
    try {
      final AssetFileDescriptor file = context.getResources().openRawResourceFd(R.raw.beep_sound);
      try {
        sound.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
      } finally {
        // The descriptor can be closed once setDataSource returns, so it is closed before
        // prepare().
        file.close();
      }
      // Both channels at 0.1 of the stream volume, so the beep stays quiet.
      sound.setVolume(0.1f, 0.1f);
      // prepare() is synchronous and runs on the calling thread.
      sound.prepare();
      sound.start();
    } catch (IOException ioe) {
      Log.w("", "" + ioe);
      // On an IOException neither listener is called, so the player has to be released here.
      sound.release();
    }
  }

  /**
   * To get the instance of this class
   *
   * @param context Context
   * @return {@link AppPref}
   */
  public static synchronized AppPref getInstance(Context context) {
    // Only the first caller's context is kept; later calls ignore their argument.
    if (instance == null) instance = new AppPref(context);
    return instance;
  }

  /**
   * To get the value from {@link SharedPreferences}
   *
   * @param key  String
   * @param defValue String
   * @return String
   */
  public String getValue(String key, String defValue) {
    return sharedPreferences.getString(key, defValue);
  }

  /**
   * To get the value from {@link SharedPreferences}
   *
   * @param key  String
   * @param defValue int
   * @return int
   */
  public int getValue(String key, int defValue) {
    return sharedPreferences.getInt(key, defValue);
  }

  /**
   * To get the value from {@link SharedPreferences}
   *
   * @param key  String
   * @param defValue long
   * @return long
   */
  public long getValue(String key, long defValue) {
    return sharedPreferences.getLong(key, defValue);
  }

  /**
   * To get the value from {@link SharedPreferences}
   *
   * @param key  String
   * @param defValue boolean
   * @return boolean
   */
  public boolean getValue(String key, boolean defValue) {
    return sharedPreferences.getBoolean(key, defValue);
  }

  /**
   * To get the value from {@link SharedPreferences}
   *
   * @param key  String
   * @param defValue float
   * @return float
   */
  public float getValue(String key, float defValue) {
    return sharedPreferences.getFloat(key, defValue);
  }

  /**
   * To get the value from {@link SharedPreferences}
   *
   * @param key  String
   * @param defValue Set of String
   * @return Set of String
   */
  public Set<String> getStringSet(String key, Set<String> defValue) {
    return sharedPreferences.getStringSet(key, defValue);
  }

  /**
   * To set the value in {@link SharedPreferences}
   *
   * @param key  String
   * @param defValue String
   */
  public void setValue(String key, String defValue) {
    // commit() writes to disk synchronously on the calling thread and returns a success flag,
    // which is ignored here.
    edit.putString(key, defValue).commit();
  }

  /**
   * To set the value in {@link SharedPreferences}
   *
   * @param key  String
   * @param defValue int
   */
  public void setValue(String key, int defValue) {
    edit.putInt(key, defValue).commit();
  }

  /**
   * To set the value in {@link SharedPreferences}
   *
   * @param key  String
   * @param defValue long
   */
  public void setValue(String key, long defValue) {
    edit.putLong(key, defValue).commit();
  }

  /**
   * To set the value in {@link SharedPreferences}
   *
   * @param key  String
   * @param defValue boolean
   */
  public void setValue(String key, boolean defValue) {
    edit.putBoolean(key, defValue).commit();
  }

  /**
   * To set the value in {@link SharedPreferences}
   *
   * @param key  String
   * @param defValue float
   */
  public void setValue(String key, float defValue) {
    edit.putFloat(key, defValue).commit();
  }

  /**
   * To set the value in {@link SharedPreferences}
   *
   * @param key  String
   * @param defValue Set of String
   */
  public void setStringSet(String key, Set<String> defValue) {
    edit.putStringSet(key, defValue).commit();
  }

  /** To clear the values from {@link SharedPreferences} */
  public void clear() {
    // Removes every key in "user_data" and leaves the Prefrences file untouched.
    edit.clear().commit();
  }
}
