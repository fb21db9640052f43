/*
 * Runs the ball screen, whose root view sends taps and long presses to listeners given this
 * activity and the package-named preferences file, which it shares with the settings screen.
 * prepareAnswer loads the selected pack into answers and currentPackId, and updateAnswerView
 * colours the answer text by currentType.
 */
package me.dorlerio.magic_8_ball.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import app.ui.MainLongClickListener;
import app.ui.MenuClickListener;

import binding.ActivityBasicBinding;

import java.util.ArrayList;

import me.dorlerio.magic_8_ball.R;

import model.Answer;
import model.AnswerPack;

/**
 * The ball: a tap shows an answer of the selected pack, a long press opens settings.
 */
public final class MainActivity extends BasicActivity {

  public boolean answered;
  public ArrayList answers;
  public ActivityBasicBinding binding;
  public int currentType;
  public int currentPackId;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = new ActivityBasicBinding(findViewById(R.id.root), findViewById(R.id.answerView));
    SharedPreferences preferences = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
    binding.root.setOnClickListener(new MenuClickListener(this, preferences, 1));
    binding.root.setOnLongClickListener(new MainLongClickListener(this));
  }

  // Read at every tap, so a pack chosen in settings is used at once.
  public void prepareAnswer() {
    SharedPreferences preferences = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
    for (AnswerPack pack : AnswerPack.load(this, preferences)) {
      if (pack.selected) {
        // The loop does not stop at a match, so the last selected pack wins; with none selected,
        // the earlier answers and id stay.
        answers = pack.answers;
        currentPackId = pack.id;
      }
    }
  }

  public void updateAnswerView(SharedPreferences preferences) {
    boolean useColors = preferences.getBoolean("setting_use_colors", true);
    // currentType must be 1 to 3 while colours are on: type 2 gives COLORS[1].
    int color = useColors ? Answer.COLORS[currentType - 1] : R.color.plain;
    binding.answerView.setTextColor(getColor(color));
  }

}
