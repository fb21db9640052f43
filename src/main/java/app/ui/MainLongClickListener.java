/*
 * On long click, starts SettingsActivity from the held MainActivity. It returns true so the long
 * press counts as consumed.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import me.dorlerio.magic_8_ball.activity.MainActivity;
import me.dorlerio.magic_8_ball.activity.SettingsActivity;

public final class MainLongClickListener implements View.OnLongClickListener {
    public final MainActivity activity;

    public MainLongClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final boolean onLongClick(View view) {
        Intent intent = new Intent(activity, SettingsActivity.class);
        activity.startActivity(intent);
        return true;
    }
}
