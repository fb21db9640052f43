/*
 * Runs the settings screen: four switches write their preference keys through listeners, buttons
 * open the other screens, and a list shows every answer pack. The pack list is refilled from
 * AnswerPack.load on each resume and after each pack event from the EventBus. The activity is
 * registered for these events from creation to destruction, so they reach it even while another
 * screen covers it. A pack change can zero the three answer-type counts, and a pack deletion
 * removes the custom pack and moves the selection to pack 1 when needed.
 */
package me.dorlerio.magic_8_ball.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.packs.PackAdapter;
import app.packs.PackChangedEvent;
import app.packs.PackId;
import app.ui.MenuClickListener;
import app.ui.SettingsSwitchListener;

import java.util.ArrayList;

import me.dorlerio.magic_8_ball.R;

import model.AnswerPack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class SettingsActivity extends AppCompatActivity {

  /**
   * Filled in place and never replaced, because the adapter holds this same list.
   */
  public final ArrayList packs = new ArrayList();
  public SharedPreferences preferences;
  public PackAdapter adapter;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_settings);
    preferences = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
    // The switch of each SettingsSwitchListener type, its key, and on by default for types 0 and 1.
    int[] switches = {R.id.sw_anti_duplicate, R.id.sw_colors, R.id.sw_dark_mode, R.id.sw_reset_stats};
    String[] keys = {"anti_duplicate", "setting_use_colors", "dark_mode", "reset_stats_on_pack_change"};
    for (int type = 0; type < switches.length; type++) {
      CompoundButton view = findViewById(switches[type]);
      // For example, type 2 reads dark_mode with default false, as 2 is not below 2.
      view.setChecked(preferences.getBoolean(keys[type], type < 2));
      view.setOnCheckedChangeListener(new SettingsSwitchListener(preferences, type));
    }
    findViewById(R.id.bt_discord).setOnClickListener(new MenuClickListener(this, preferences, 2));
    findViewById(R.id.bt_stats).setOnClickListener(view -> startActivity(new Intent(this, StatsActivity.class)));
    findViewById(R.id.bt_about).setOnClickListener(view -> startActivity(new Intent(this, AboutActivity.class)));
    findViewById(R.id.bt_new_pack).setOnClickListener(view -> startActivity(new Intent(this, NewPackActivity.class)));
    adapter = new PackAdapter(this, packs, preferences);
    RecyclerView packList = findViewById(R.id.packList);
    packList.setLayoutManager(new LinearLayoutManager(this));
    packList.setAdapter(adapter);
    EventBus.getDefault().register(this);
  }

  // Also brings in a pack saved on the new pack screen.
  @Override
  public void onResume() {
    super.onResume();
    reloadPacks();
  }

  @Override
  public void onDestroy() {
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  public void reloadPacks() {
    packs.clear();
    packs.addAll(AnswerPack.load(this, preferences));
    adapter.notifyDataSetChanged();
  }

  @Subscribe
  public void onPackChanged(PackChangedEvent event) {
    if (preferences.getBoolean("reset_stats_on_pack_change", false)) {
      // Only the three type counts are reset here; no per-pack count is touched.
      preferences.edit().putInt("type_count_1", 0).putInt("type_count_2", 0).putInt("type_count_3", 0).apply();
    }
    reloadPacks();
  }

  // A deleted selected pack hands the selection back to the built-in pack 1.
  @Subscribe
  public void onPackDeleted(PackId event) {
    AnswerPack.delete(preferences, event.packId);
    if (preferences.getInt("selected_answer_pack_id", 1) == event.packId) {
      // The delete runs before this check and the reload after it, so the reloaded list marks pack
      // 1 instead of the removed id.
      preferences.edit().putInt("selected_answer_pack_id", 1).apply();
    }
    reloadPacks();
  }

}
