/*
 * Tests the new pack, settings and stats screens end to end, starting from the ball and following
 * the intents each screen starts. The new pack tests check what is stored and listed, or what is
 * refused and with which toast. The stats test checks that tap counts reach the stats screen and
 * that reset writes zeros.
 */
package me.dorlerio.magic_8_ball;

import static me.dorlerio.magic_8_ball.Screens.follow;
import static me.dorlerio.magic_8_ball.Screens.prefs;
import static me.dorlerio.magic_8_ball.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import me.dorlerio.magic_8_ball.activity.MainActivity;
import me.dorlerio.magic_8_ball.activity.NewPackActivity;
import me.dorlerio.magic_8_ball.activity.SettingsActivity;
import me.dorlerio.magic_8_ball.activity.StatsActivity;

import model.AnswerPack;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

  @After
  public void close() {
    Screens.close();
  }

  @Test
  public void newPackIsSavedListedAndItsAnswersCanBeRemoved() {
    SettingsActivity settings = Screens.settings();
    settings.findViewById(R.id.bt_new_pack).performClick();
    NewPackActivity newPack = follow(settings, NewPackActivity.class);
    ((EditText) newPack.findViewById(R.id.et_name)).setText("Mine");
    // Types 1, 2, 3 and 3 give four answers, with texts made distinct by the button id.
    int[] buttons = {R.id.bt_add_1, R.id.bt_add_2, R.id.bt_add_3, R.id.bt_add_3};
    for (int button : buttons) {
      ((EditText) newPack.findViewById(R.id.et_answer)).setText("Answer " + button);
      newPack.findViewById(button).performClick();
    }
    // Clicking the delete icon only shows a hint toast; removal takes a long press.
    row(newPack, R.id.answerList, 0).findViewById(R.id.deleteIV).performClick();
    assertEquals("Long click to delete answer", ShadowToast.getTextOfLatestToast());
    // Row 3 is the second type 3 answer, so one answer of each type remains.
    row(newPack, R.id.answerList, 3).performLongClick();
    assertEquals(3, newPack.answers.size());
    newPack.findViewById(R.id.bt_save).performClick();
    assertTrue(newPack.isFinishing());
    // Called directly, as the test does not bring settings back to the front to trigger onResume.
    settings.reloadPacks();
    // Index 1 because the built-in file holds a single pack here, as the next test's count of 1
    // shows.
    AnswerPack saved = (AnswerPack) settings.packs.get(1);
    assertEquals(8, saved.id);
    assertEquals("1 1 1", Screens.counts(row(settings, R.id.packList, 1)));
  }

  @Test
  public void newPackRefusesNoNameNoAnswersAndEmptyAnswers() {
    SettingsActivity settings = Screens.settings();
    settings.findViewById(R.id.bt_new_pack).performClick();
    NewPackActivity newPack = follow(settings, NewPackActivity.class);
    // The answer field is empty, so nothing is added.
    newPack.findViewById(R.id.bt_add_1).performClick();
    assertTrue(newPack.answers.isEmpty());
    newPack.findViewById(R.id.bt_save).performClick();
    assertEquals("Give the pack a name", ShadowToast.getTextOfLatestToast());
    ((EditText) newPack.findViewById(R.id.et_name)).setText("Mine");
    newPack.findViewById(R.id.bt_save).performClick();
    assertEquals("Add at least one answer", ShadowToast.getTextOfLatestToast());
    assertFalse(newPack.isFinishing());
    // Only the built-in pack loads, so nothing was saved.
    assertEquals(1, AnswerPack.load(newPack, prefs()).size());
  }

  @Test
  public void statsShowTheBallsCountsAndReset() {
    MainActivity ball = Screens.ball();
    for (int tap = 0; tap < 3; tap++) {
      ball.binding.root.performClick();
    }
    SettingsActivity settings = Screens.settings();
    settings.findViewById(R.id.bt_stats).performClick();
    StatsActivity stats = follow(settings, StatsActivity.class);
    int total = 0;
    int[] views = {R.id.oneTV, R.id.twoTV, R.id.threeTV};
    for (int view : views) {
      // Stripping non-digits turns a label such as Yes: 2 into 2.
      total += Integer.parseInt(((TextView) stats.findViewById(view)).getText().toString().replaceAll("\\D", ""));
    }
    assertEquals(3, total);
    stats.findViewById(R.id.bt_reset).performClick();
    assertEquals("Yes: 0", ((TextView) stats.findViewById(R.id.oneTV)).getText().toString());
    // The default of 5 would make missing keys sum to 15, so this shows each count was written as
    // 0.
    assertEquals(0, prefs().getInt("type_count_1", 5) + prefs().getInt("type_count_2", 5) + prefs().getInt("type_count_3", 5));
  }

}
