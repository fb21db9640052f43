/*
 * Robolectric tests of the settings screen: each test first writes shared preferences or adds
 * answer packs, then opens SettingsActivity through Screens so the screen reads that state, clicks
 * its views and checks the resulting preferences, toasts, started intents, night mode and pack
 * list. Preferences are the state shared between the settings screen, the ball screen and the
 * assertions. Screens.close() runs after every test.
 */
package me.dorlerio.magic_8_ball;

import static me.dorlerio.magic_8_ball.Screens.prefs;
import static me.dorlerio.magic_8_ball.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import java.util.ArrayList;
import java.util.List;

import me.dorlerio.magic_8_ball.activity.MainActivity;
import me.dorlerio.magic_8_ball.activity.SettingsActivity;

import model.Answer;
import model.AnswerPack;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

  @After
  public void close() {
    Screens.close();
  }

  @Test
  public void switchesShowAndSaveTheirKeysAndDarkModeAppliesAtOnce() {
    // Anti-duplicate is stored as false before the screen opens, so its switch must show false,
    // while the other three switches show their unstored defaults.
    prefs().edit().putBoolean("anti_duplicate", false).apply();
    SettingsActivity settings = Screens.settings();
    int[] switches = {R.id.sw_anti_duplicate, R.id.sw_colors, R.id.sw_dark_mode, R.id.sw_reset_stats};
    String[] keys = {"anti_duplicate", "setting_use_colors", "dark_mode", "reset_stats_on_pack_change"};
    boolean[] shown = {false, true, false, false};
    // The four arrays line up by index: switch view, preference key, and the checked state
    // expected before the click.
    for (int i = 0; i < 4; i++) {
      CompoundButton view = settings.findViewById(switches[i]);
      assertEquals(keys[i], shown[i], view.isChecked());
      view.performClick();
      // The fallback passed to getBoolean is the old value, so this passes only if the click
      // actually wrote the flipped value under that key.
      assertEquals(keys[i], !shown[i], prefs().getBoolean(keys[i], shown[i]));
    }
    // The loop turned dark mode on, which must already be applied globally; clicking the switch
    // again must restore the follow-system mode.
    assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    ((CompoundButton) settings.findViewById(R.id.sw_dark_mode)).performClick();
    assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
  }

  @Test
  public void discordButtonToastsAndOpensTheLink() {
    // The link opened by the Discord button comes from this preference, so the started intent's
    // data must equal it.
    prefs().edit().putString("liveInfo_discord", "https://example.com/live").apply();
    SettingsActivity settings = Screens.settings();
    settings.findViewById(R.id.bt_discord).performClick();
    assertEquals("Opening Nimbus Discord server", ShadowToast.getTextOfLatestToast());
    Intent opened = shadowOf(settings).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, opened.getAction());
    assertEquals("https://example.com/live", opened.getDataString());
  }

  @Test
  public void listShowsCountsAndOnlyCustomPacksCanBeDeleted() {
    AnswerPack.add(prefs(), "Mine", new ArrayList<>(List.of(new Answer("Sure", 1), new Answer("Nope", 3))));
    SettingsActivity settings = Screens.settings();
    View classic = row(settings, R.id.packList, 0);
    View mine = row(settings, R.id.packList, 1);
    assertEquals("Classic", ((TextView) classic.findViewById(R.id.nameTV)).getText().toString());
    // Per-type answer counts for both rows are joined: the second row's "1 0 1" matches its two
    // answers, one of type 1 and one of type 3, with none of type 2.
    assertEquals("10 5 5 1 0 1", Screens.counts(classic) + " " + Screens.counts(mine));
    assertEquals(View.GONE, classic.findViewById(R.id.deleteIV).getVisibility());
    assertEquals(View.VISIBLE, mine.findViewById(R.id.deleteIV).getVisibility());
  }

  @Test
  public void selectingAPackStoresItWarnsWhenSmallAndResetsStats() {
    ArrayList<Answer> four = new ArrayList<>(List.of(new Answer("Sure", 1), new Answer("Yes", 1), new Answer("Maybe", 2), new Answer("No", 3)));
    AnswerPack.add(prefs(), "Four", four);
    // The stats counter is preset to 4 so that its reset to 0 on pack change can be seen.
    prefs().edit().putBoolean("reset_stats_on_pack_change", true).putInt("type_count_1", 4).apply();
    SettingsActivity settings = Screens.settings();
    row(settings, R.id.packList, 0).findViewById(R.id.selectIV).performClick();
    // Selecting the first row raises no toast, unlike the four-answer pack below.
    assertNull(ShadowToast.getTextOfLatestToast());
    row(settings, R.id.packList, 1).findViewById(R.id.selectIV).performClick();
    // The fallback 1 is the value after a delete, so reading 8 proves the click stored the new
    // pack's id.
    assertEquals(8, prefs().getInt("selected_answer_pack_id", 1));
    assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Its suggested to turn off"));
    assertEquals(0, prefs().getInt("type_count_1", 4));
    assertFalse(((AnswerPack) settings.packs.get(0)).selected);
    assertTrue(((AnswerPack) settings.packs.get(1)).selected);
    MainActivity ball = Screens.ball();
    // Clicking the ball makes the main screen use the stored pack, so its current id must be 8.
    ball.binding.root.performClick();
    assertEquals(8, ball.currentPackId);
  }

  @Test
  public void deleteIconRemovesTheSelectedCustomPack() {
    // The id returned by add is stored as selected, so the delete removes the selected pack.
    prefs().edit().putInt("selected_answer_pack_id", AnswerPack.add(prefs(), "Mine", new ArrayList<>())).apply();
    SettingsActivity settings = Screens.settings();
    row(settings, R.id.packList, 1).findViewById(R.id.deleteIV).performClick();
    assertEquals(1, settings.packs.size());
    assertEquals(1, AnswerPack.load(settings, prefs()).size());
    // The fallback 8 differs from the expected 1, so this proves the selection was rewritten to
    // the remaining pack.
    assertEquals(1, prefs().getInt("selected_answer_pack_id", 8));
  }

}
