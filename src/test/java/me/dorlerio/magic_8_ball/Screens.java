package me.dorlerio.magic_8_ball;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import me.dorlerio.magic_8_ball.activity.MainActivity;
import me.dorlerio.magic_8_ball.activity.SettingsActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Walks the app from its start the way a user does.
 */
public final class Screens {

  public static SharedPreferences prefs() {
    Context app = RuntimeEnvironment.getApplication();
    return app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);
  }

  private static final List<ActivityController<?>> started = new ArrayList<>();

  public static <T extends Activity> T start(Class<T> type, Intent intent) {
    ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
    started.add(controller);
    return controller.get();
  }

  // Ends the screens a test started, so that no night mode change or event of a later test reaches them.
  public static void close() {
    started.forEach(controller -> controller.pause().stop().destroy());
    started.clear();
  }

  public static MainActivity ball() {
    return start(MainActivity.class, null);
  }

  public static SettingsActivity settings() {
    MainActivity ball = ball();
    ball.binding.root.performLongClick();
    return follow(ball, SettingsActivity.class);
  }

  // Starts the screen that the activity asked for, checking that it is the expected one.
  public static <T extends Activity> T follow(Activity from, Class<T> type) {
    Intent intent = shadowOf(from).getNextStartedActivity();
    assertEquals(type.getName(), intent.getComponent().getClassName());
    return start(type, intent);
  }

  public static View row(Activity activity, int list, int position) {
    shadowOf(Looper.getMainLooper()).idle();
    return ((RecyclerView) activity.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
  }

  // The type 1, 2 and 3 answer counts of a pack row, space-separated.
  public static String counts(View row) {
    return ((TextView) row.findViewById(R.id.oneTV)).getText() + " " + ((TextView) row.findViewById(R.id.twoTV)).getText()
        + " " + ((TextView) row.findViewById(R.id.threeTV)).getText();
  }

}
