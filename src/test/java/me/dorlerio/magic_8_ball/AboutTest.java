/*
 * Tests the About screen, reached as a user would from the ball through settings. Some tests first
 * store a liveInfo_ preference before the screen is opened. Each test then checks the text shown,
 * the intent a button starts, or the dialog it opens.
 */
package me.dorlerio.magic_8_ball;

import static me.dorlerio.magic_8_ball.Screens.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import me.dorlerio.magic_8_ball.activity.AboutActivity;
import me.dorlerio.magic_8_ball.activity.SettingsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

  @After
  public void close() {
    Screens.close();
  }

  private static AboutActivity about() {
    SettingsActivity settings = Screens.settings();
    settings.findViewById(R.id.bt_about).performClick();
    // follow also asserts that the About button started AboutActivity.
    return Screens.follow(settings, AboutActivity.class);
  }

  // The intent that a click on the button started, unwrapped from its chooser.
  private static Intent click(AboutActivity about, int button) {
    about.findViewById(button).performClick();
    Intent started = shadowOf(about).getNextStartedActivity();
    return Intent.ACTION_CHOOSER.equals(started.getAction()) ? started.getParcelableExtra(Intent.EXTRA_INTENT) : started;
  }

  @Test
  public void showsVersionLineAndLiveDevInfo() {
    // Stored before the screen opens, so the live developer info is what the view must show.
    prefs().edit().putString("liveInfo_dev_info", "News from the developer").apply();
    AboutActivity about = about();
    assertEquals("v5.0.305 beta", ((TextView) about.findViewById(R.id.tv_v)).getText().toString());
    assertEquals("News from the developer", about.binding.tvDevInfo.getText().toString());
  }

  @Test
  public void shareSendsTheStoreLink() {
    Intent sent = click(about(), R.id.bt_share);
    assertEquals("Magic 8 Ball - Ad-free Modern & Minimal Magic 8 Ball App", sent.getStringExtra(Intent.EXTRA_SUBJECT));
    // Only the end of the text is checked: the store page query for this package.
    assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=me.dorlerio.magic_8_ball"));
  }

  @Test
  public void rateOpensTheStorePage() {
    assertEquals("https://play.google.com/store/apps/details?id=me.dorlerio.magic_8_ball", click(about(), R.id.bt_rate).getDataString());
  }

  @Test
  public void socialButtonsOpenLiveOrBuiltInLinks() {
    // Only the telegram link has a live value, so that button opens it while the other three keep
    // their built-in links.
    prefs().edit().putString("liveInfo_telegram", "https://example.com/live").apply();
    AboutActivity about = about();
    assertEquals("https://example.com/discord", click(about, R.id.bt_discord).getDataString());
    assertEquals("https://example.com/live", click(about, R.id.bt_telegram).getDataString());
    assertEquals("https://example.com/apps", click(about, R.id.bt_other_apps).getDataString());
    assertEquals("https://example.com", click(about, R.id.bt_website).getDataString());
  }

  @Test
  public void emailGoesToTheLiveAddress() {
    prefs().edit().putString("liveInfo_email", "me@example.com").apply();
    Intent email = click(about(), R.id.bt_email);
    assertEquals("me@example.com", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    // The body holds the app name and version line followed by two newlines.
    assertEquals("Magic 8 Ball v5.0_305_\n\n", email.getStringExtra(Intent.EXTRA_TEXT));
  }

  @Test
  public void openSourceButtonShowsTheNotices() {
    about().findViewById(R.id.bt_oos).performClick();
    // Any dialog counts; the test checks only that one is showing after the click.
    assertNotNull(ShadowDialog.getLatestDialog());
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
  }

}
