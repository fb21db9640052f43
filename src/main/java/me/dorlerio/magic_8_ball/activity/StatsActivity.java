/*
 * Shows the stored count of each answer type, labelled yes, unsure and no, and wires the reset
 * button to a listener given the preferences.
 */
package me.dorlerio.magic_8_ball.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.MenuClickListener;

import me.dorlerio.magic_8_ball.R;

public final class StatsActivity extends AppCompatActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_stats);
    SharedPreferences preferences = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
    findViewById(R.id.bt_reset).setOnClickListener(new MenuClickListener(this, preferences, 3));
    updateStats(preferences);
  }

  public void updateStats(SharedPreferences preferences) {
    int[] views = {R.id.oneTV, R.id.twoTV, R.id.threeTV};
    String[] labels = {"Yes: ", "Unsure: ", "No: "};
    for (int type = 1; type <= 3; type++) {
      TextView view = findViewById(views[type - 1]);
      // A count never written shows as 0; type 1, for instance, reads type_count_1 into the Yes
      // view.
      view.setText(labels[type - 1] + preferences.getInt("type_count_" + type, 0));
    }
  }

}
