/*
 * Applies the app theme and sets the process-wide default night mode from the stored "dark_mode"
 * flag when the application starts.
 */
package me.dorlerio.magic_8_ball;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;

public final class ApplicationClass extends Application {
  public static final int DEFAULT_MODE = 0;

  @Override
  public final void onCreate() {
    setTheme(R.style.AppTheme);
    super.onCreate();
    SharedPreferences preferences = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
    boolean defaultMode = preferences.getBoolean("dark_mode", false);
    // A false or absent flag follows the system setting rather than forcing the light theme.
    AppCompatDelegate.setDefaultNightMode(defaultMode ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
  }
}
