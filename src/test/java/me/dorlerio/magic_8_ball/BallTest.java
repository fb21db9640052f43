/*
 * Tests the ball screen through clicks on its root view. It checks the answer shown, its colour,
 * the per-type and per-pack counts stored after each tap, the no-repeat rule and the start in
 * night mode.
 */
package me.dorlerio.magic_8_ball;

import static me.dorlerio.magic_8_ball.Screens.ball;
import static me.dorlerio.magic_8_ball.Screens.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatDelegate;

import java.util.ArrayList;
import java.util.List;

import me.dorlerio.magic_8_ball.activity.MainActivity;

import model.Answer;
import model.AnswerPack;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import util.NightMode;

@RunWith(RobolectricTestRunner.class)
public class BallTest {

  @After
  public void close() {
    Screens.close();
  }

  @Test
  public void tapShowsAColouredAnswerOfTheClassicPackAndCountsIt() {
    MainActivity ball = ball();
    ball.binding.root.performClick();
    String text = ball.binding.answerView.getText().toString();
    // The shown answer is found in the loaded pack by its text, so its type can be checked.
    Answer shown = ((List<Answer>) ball.answers).stream().filter(answer -> answer.text.equals(text)).findFirst().get();
    assertEquals(20, ball.answers.size());
    assertEquals(ball.getColor(Answer.COLORS[shown.type - 1]), ball.binding.answerView.getCurrentTextColor());
    assertEquals(1, prefs().getInt("type_count_" + shown.type, 0));
    // Pack 1 is selected by default, so one tap counts once under pack_count_1.
    assertEquals(1, prefs().getInt("pack_count_1", 0));
  }

  @Test
  public void antiDuplicateNeverRepeatsAndColoursCanBeOff() {
    ArrayList<Answer> answers = new ArrayList<>(List.of(new Answer("Sure", 1), new Answer("Nope", 3)));
    // The first custom pack gets id 8, which is stored as selected, together with colours turned
    // off.
    prefs().edit().putInt("selected_answer_pack_id", AnswerPack.add(prefs(), "Two", answers))
        .putBoolean("setting_use_colors", false).apply();
    MainActivity ball = ball();
    for (int tap = 0; tap < 10; tap++) {
      CharSequence before = ball.binding.answerView.getText().toString();
      ball.binding.root.performClick();
      // With two answers and no repeats the text alternates, so each tap changes it.
      assertNotEquals(before, ball.binding.answerView.getText().toString());
    }
    assertEquals(8, ball.currentPackId);
    assertEquals(10, prefs().getInt("pack_count_8", 0));
    assertEquals(ball.getColor(R.color.plain), ball.binding.answerView.getCurrentTextColor());
  }

  @Test
  public void antiDuplicateRepeatsTheOnlyAnswerOfAOneAnswerPack() {
    prefs().edit().putInt("selected_answer_pack_id", AnswerPack.add(prefs(), "One", new ArrayList<>(List.of(new Answer("Sure", 1))))).apply();
    MainActivity ball = ball();
    ball.binding.root.performClick();
    ball.binding.root.performClick();
    // With a single answer there is nothing else to pick, so Sure is shown again and both taps
    // count.
    assertEquals("Sure", ball.binding.answerView.getText().toString());
    assertEquals(2, prefs().getInt("pack_count_8", 0));
  }

  @Test
  public void longPressOpensSettings() {
    // Screens.settings long-presses the ball and asserts that SettingsActivity was started.
    Screens.settings();
  }

  @Test
  public void savedDarkModeStartsTheAppAtNight() {
    prefs().edit().putBoolean("dark_mode", true).apply();
    // Rerunning the application's onCreate makes it read the stored dark_mode flag.
    RuntimeEnvironment.getApplication().onCreate();
    assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    assertTrue(NightMode.isOn(ball()));
  }

}
