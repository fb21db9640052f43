/*
 * Base screen that shows activity_basic and colours the status and navigation bars.
 * applyWindowStyle is public and can be called again after onCreate.
 */
package me.dorlerio.magic_8_ball.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import me.dorlerio.magic_8_ball.R;

import util.NightMode;

public class BasicActivity extends AppCompatActivity {

  public void applyWindowStyle(){
    Window window = getWindow();
    // The bar colours are set unconditionally, while the light-bar flags depend on night mode
    // below.
    window.setStatusBarColor(getColor(R.color.layer_foreground));
    window.setNavigationBarColor(getColor(R.color.layer_window_background));
    // The decor visibility flags change only outside night mode; otherwise the window
    // keeps its current flags.
    boolean lightstatusbar = !NightMode.isOn(this);
    if (lightstatusbar){
      window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_basic);
    // The style is applied after the content view is set, so the window colours apply to the shown
    // layout.
    applyWindowStyle();
  }

}
