/*
 * Screen showing version, developer details and contact actions. onCreate inflates the layout by
 * hand and checks every required view in a fixed order, throwing with the first missing one's
 * resource name. It then builds the binding and styles the window. The click handlers read the
 * same private preference file, keyed by package name, that ApplicationClass uses. Values stored
 * under "liveInfo_" keys override the built-in string resources, and each handler ends by starting
 * an intent chooser or a dialog.
 */
package me.dorlerio.magic_8_ball.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import binding.ActivityAboutBinding;

import me.dorlerio.magic_8_ball.R;

import utils.CommonUtils;

public final class AboutActivity extends AppCompatActivity {

  public static final int DEFAULT_FLAG = 0;
  /**
   * Stays null until onCreate has found all required views; only then are the five views the
   * screen updates kept here.
   */
  public ActivityAboutBinding binding;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    LayoutInflater inflater = getLayoutInflater();
    // The view is inflated without a parent and not attached; setContentView below makes it the
    // window content once the checks pass.
    View rootView = inflater.inflate(R.layout.activity_about, null, false);
    // Every view of the layout must exist; missingId holds the one checked last
    int missingId = R.id.bt_discord;
    if (CommonUtils.findChildViewById(rootView, R.id.bt_discord) != null) {
      missingId = R.id.bt_email;
      if (CommonUtils.findChildViewById(rootView, R.id.bt_email) != null) {
        missingId = R.id.bt_oos;
        if (CommonUtils.findChildViewById(rootView, R.id.bt_oos) != null) {
          missingId = R.id.bt_other_apps;
          if (CommonUtils.findChildViewById(rootView, R.id.bt_other_apps) != null) {
            missingId = R.id.bt_rate;
            if (CommonUtils.findChildViewById(rootView, R.id.bt_rate) != null) {
              missingId = R.id.bt_telegram;
              if (CommonUtils.findChildViewById(rootView, R.id.bt_telegram) != null) {
                missingId = R.id.bt_website;
                if (CommonUtils.findChildViewById(rootView, R.id.bt_website) != null) {
                  missingId = R.id.infoLayout;
                  if (CommonUtils.findChildViewById(rootView, R.id.infoLayout) != null) {
                    missingId = R.id.iv_dev;
                    if (CommonUtils.findChildViewById(rootView, R.id.iv_dev) != null) {
                      missingId = R.id.progressBar;
                      // The progress bar and the three text views are kept from their lookups
                      // because the binding needs them; the other views are only checked for
                      // presence.
                      ProgressBar progressBar = (ProgressBar) CommonUtils.findChildViewById(rootView, R.id.progressBar);
                      if (progressBar != null) {
                        missingId = R.id.tv_app_name;
                        if (CommonUtils.findChildViewById(rootView, R.id.tv_app_name) != null) {
                          missingId = R.id.tv_dev_info;
                          TextView devInfoView = (TextView) CommonUtils.findChildViewById(rootView, R.id.tv_dev_info);
                          if (devInfoView != null) {
                            missingId = R.id.tv_dev_news;
                            TextView devNewsView = (TextView) CommonUtils.findChildViewById(rootView, R.id.tv_dev_news);
                            if (devNewsView != null) {
                              missingId = R.id.tv_v;
                              TextView versionView = (TextView) CommonUtils.findChildViewById(rootView, R.id.tv_v);
                              if (versionView != null) {
                                // The layout root must be a ScrollView, or this cast throws a
                                // ClassCastException.
                                ScrollView root = (ScrollView) rootView;
                                binding = new ActivityAboutBinding(root, progressBar, devInfoView, devNewsView, versionView);
                                setContentView(root);

                                // The file is named after the package, the same one
                                // ApplicationClass reads "dark_mode" from.
                                SharedPreferences preferences = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);

                                String format = "v%s.%s %s";
                                String release_type = getString(R.string.release_type);
                                int buildNumber = 305;
                                String versionName = "5.0";
                                Object[] args = {versionName, buildNumber, release_type};
                                // With these values the label reads "v5.0.305 " followed by the
                                // release_type string; the boxed build number is printed through
                                // %s.
                                String version_info = String.format(format, args);

                                binding.tvVersion.setText(version_info);

                                String defaultText = getString(R.string.about_3);
                                // If no live value was ever stored, the about_3 resource text is
                                // shown instead.
                                String liveMessage = preferences.getString("liveInfo_dev_info", defaultText);
                                binding.tvDevInfo.setText(liveMessage);

                                Window window = getWindow();
                                window.setStatusBarColor(getColor(R.color.one));
                                window.setNavigationBarColor(getColor(R.color.layer_window_background));

                                // Night bits of the UI mode set to "night yes"
                                boolean nightMode = (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
                                // Only outside night mode is the navigation bar light as well.
                                window.getDecorView().setSystemUiVisibility(nightMode ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                                // Returning here skips the throw below, which is reached only when
                                // some lookup returned null.
                                return;
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // missingId names the view whose lookup failed, since each nested check sets it before
    // testing.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
  }

  /**
   * Takes a View in the shape of a click handler; the view itself is not used.
   */
  public final void shareApp(View view) {
    Intent sendIntent = new Intent();
    sendIntent.setAction(Intent.ACTION_SEND);
    sendIntent.setType("text/plain");
    Object[] args = {getString(R.string.app_name)};
    String subject = String.format("%s - Ad-free Modern & Minimal Magic 8 Ball App", args);
    sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
    String prefix = "Get ".concat(getString(R.string.app_name)).concat(" on Google Play Store:\n\n");
    // The store link is the play_store_prefix resource followed by this app's package name.
    String googlePlayUrl = getString(R.string.play_store_prefix) + getPackageName();
    String message = prefix + googlePlayUrl;
    sendIntent.putExtra(Intent.EXTRA_TEXT, message);
    // A chooser lets the user pick the sharing app instead of going to a single default.
    Intent chooser = Intent.createChooser(sendIntent, String.format("Share %s", getString(R.string.app_name)));
    startActivity(chooser);
  }

  public final void openRate(View view) {
    CommonUtils.rateApp(this);
  }

  public final void openSocial(View view) {
    SharedPreferences preferences = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
    // The clicked view's id picks the link; Discord and Telegram links can be overridden by stored
    // live values.
    String url = switch (view.getId()) {
      case R.id.bt_discord -> {
        String defaultLink = getString(R.string.link_discord);
        yield preferences.getString("liveInfo_discord", defaultLink);
      }
      case R.id.bt_telegram -> {
        String defaultLink = getString(R.string.link_telegram);
        yield preferences.getString("liveInfo_telegram", defaultLink);
      }
      // The other-apps link always comes from resources, with no preference lookup.
      case R.id.bt_other_apps -> {
        String defaultLink = getString(R.string.dev_page_url);
        yield defaultLink;
      }
      // Any other id falls back to the developer website.
      default -> getString(R.string.dev_website);
    };
    CommonUtils.openInAndroidBrowser(this, url);
  }

  public final void openOOS(View view) {
    // A null listener means OK only closes the dialog.
    new AlertDialog.Builder(this).setTitle("Open-source licences").setMessage(R.string.oos_notices).setPositiveButton(android.R.string.ok, null).show();
  }

  public final void sendEmail(View view) {
    SharedPreferences preferences = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
    String defaultEmail = getString(R.string.link_email);
    // A stored "liveInfo_email" address takes precedence over the link_email resource.
    String firstEmail = preferences.getString("liveInfo_email", defaultEmail);
    String[] recipients = {firstEmail};
    String subject = getString(R.string.app_name) + " Feedback";
    // The body starts with the app name and "v5.0_305_", then two blank lines for the user's
    // message.
    String text = getString(R.string.app_name) + " v5.0_305_\n\n";

    Intent intent = new Intent(Intent.ACTION_SEND);
    intent.putExtra(Intent.EXTRA_EMAIL, recipients);
    intent.putExtra(Intent.EXTRA_SUBJECT, subject);
    intent.putExtra(Intent.EXTRA_TEXT, text);
    // The message/rfc822 type marks the content as an email, so the chooser offers apps that
    // handle that type.
    intent.setType("message/rfc822");
    startActivity(Intent.createChooser(intent, "Choose an Email client:"));
  }

}
