/*
 * One click handler whose type selects both the activity that target must be and the action to
 * take. Type 0 opens a link from the About screen. Type 1 draws a random answer on the main screen
 * and counts it. Type 2 opens the Discord link from settings. Any other type resets the answer
 * type counters on the stats screen.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import collections.CollectionHelpers;

import java.util.Objects;

import me.dorlerio.magic_8_ball.R;
import me.dorlerio.magic_8_ball.activity.AboutActivity;
import me.dorlerio.magic_8_ball.activity.MainActivity;
import me.dorlerio.magic_8_ball.activity.SettingsActivity;
import me.dorlerio.magic_8_ball.activity.StatsActivity;

import model.Answer;

import random.DefaultRandom;

import util.AppUtils;

public final class MenuClickListener implements View.OnClickListener {
    public final int type;
    public final AppCompatActivity target;
    /**
     * Cast according to type: a String link for type 0, SharedPreferences for every other type.
     */
    public final Object extra;

    public MenuClickListener(AppCompatActivity activity, SharedPreferences preferences, int type) {
        this.type = type;
        this.target = activity;
        this.extra = preferences;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                AboutActivity aboutActivity = (AboutActivity) this.target;
                String link = (String) this.extra;
                Context applicationContext = aboutActivity.getApplicationContext();
                AppUtils.openLink(applicationContext, link);
                return;
            }
            case 1: {
                MainActivity activity = (MainActivity) this.target;
                SharedPreferences preferences = (SharedPreferences) this.extra;
                Objects.requireNonNull(preferences);
                // The answered flag and prepareAnswer run before the draw, so the draw reads
                // activity.answers only after prepareAnswer returns.
                activity.answered = true;
                activity.prepareAnswer();
                Answer answer = (Answer) CollectionHelpers.randomElement(activity.answers, DefaultRandom.INSTANCE);
                if (preferences.getBoolean("anti_duplicate", true)) {
                    boolean anotherText = false;
                    // Becomes true if any answer text differs from the one shown. If a pack holds
                    // only "Yes" and "Yes" is on screen, it stays false and the redraw loop below
                    // is skipped rather than spinning forever.
                    for (Object each : activity.answers) {
                        anotherText |= !Objects.equals(((Answer) each).text, activity.binding.answerView.getText());
                    }
                    // draw again while the answer equals the one already on screen, as long as the
                    // pack holds another text
                    while (anotherText && Objects.equals(answer.text, activity.binding.answerView.getText())) {
                        answer = (Answer) CollectionHelpers.randomElement(activity.answers, DefaultRandom.INSTANCE);
                    }
                }
                // Set from the drawn answer before the view update, then reused to build the
                // counter key below.
                activity.currentType = answer.type;
                activity.binding.answerView.setText(answer.text);
                activity.updateAnswerView(preferences);
                // Per-type and per-pack counters start from 0 when missing: a type 2 answer from
                // pack 9 increments "type_count_2" and "pack_count_9".
                String typeKey = "type_count_" + activity.currentType;
                preferences.edit().putInt(typeKey, preferences.getInt(typeKey, 0) + 1).apply();
                String packKey = "pack_count_" + activity.currentPackId;
                preferences.edit().putInt(packKey, preferences.getInt(packKey, 0) + 1).apply();
                Bundle bundle = new Bundle();
                bundle.putInt("type_id", answer.type);
                bundle.putInt("pack_id", activity.currentPackId);
                return;
            }
            case 2: {
                SettingsActivity settingsActivity = (SettingsActivity) this.target;
                SharedPreferences preferences = (SharedPreferences) this.extra;
                Objects.requireNonNull(preferences);
                Toast.makeText(settingsActivity, "Opening Nimbus Discord server", Toast.LENGTH_SHORT).show();
                // Uses the "liveInfo_discord" preference when present, else the link_discord
                // string resource; the toast appears before the link opens.
                AppUtils.openLink(settingsActivity, preferences.getString("liveInfo_discord", settingsActivity.getString(R.string.link_discord)));
                return;
            }
            default: {
                StatsActivity statsActivity = (StatsActivity) this.target;
                SharedPreferences preferences = (SharedPreferences) this.extra;
                Objects.requireNonNull(preferences);
                // Only the three type counters are zeroed; "pack_count_" keys keep their values.
                // updateStats then redraws from the cleared values.
                preferences.edit().putInt("type_count_1", 0).apply();
                preferences.edit().putInt("type_count_2", 0).apply();
                preferences.edit().putInt("type_count_3", 0).apply();
                statsActivity.updateStats(preferences);
                return;
            }
        }
    }
}
