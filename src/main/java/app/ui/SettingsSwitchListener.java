/*
 * Writes a switch's new state to the preference chosen by type: 0 sets "anti_duplicate", 1
 * "setting_use_colors", 2 "dark_mode", and any other type "reset_stats_on_pack_change". Type 2
 * also changes the app-wide night mode at once.
 */
package app.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatDelegate;

public final class SettingsSwitchListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Any value other than 0, 1 or 2 falls to the default branch.
     */
    public final int type;
    public final SharedPreferences prefs;

    public SettingsSwitchListener(SharedPreferences sharedPreferences, int type) {
        this.type = type;
        this.prefs = sharedPreferences;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.type) {
            default: {
                this.prefs.edit().putBoolean("reset_stats_on_pack_change", isChecked).apply();
                return;
            }
            case 2: {
                SharedPreferences sp = this.prefs;
                Bundle bundle = new Bundle();
                bundle.putString("setting", "dark_theme");
                // Saved before the night-mode change, which can recreate running activities, so
                // the stored value is in place when they restart.
                sp.edit().putBoolean("dark_mode", isChecked).apply();
                // Dark mode follows the system when off, so turning it off hands the choice back
                // to the system default rather than forcing light.
                AppCompatDelegate.setDefaultNightMode(isChecked ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                return;
            }
            case 1: {
                SharedPreferences sp = this.prefs;
                Bundle bundle = new Bundle();
                bundle.putString("setting", "color");
                sp.edit().putBoolean("setting_use_colors", isChecked).apply();
                return;
            }
            case 0: {
                SharedPreferences sp = this.prefs;
                Bundle bundle = new Bundle();
                bundle.putString("setting", "anti_duplicate");
                // This key is read with default true when drawing answers and when selecting a
                // pack.
                sp.edit().putBoolean("anti_duplicate", isChecked).apply();
                return;
            }
        }
    }
}
