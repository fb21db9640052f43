/*
 * Builds a custom pack on screen. Add buttons append typed answers to a list that the adapter also
 * shows and edits, and the save button stores the name and that same list as a new custom pack,
 * then closes the screen.
 */
package me.dorlerio.magic_8_ball.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import answers.AnswerAdapter;

import java.util.ArrayList;

import me.dorlerio.magic_8_ball.R;

import model.Answer;
import model.AnswerPack;

/**
 * Makes a custom answer pack: a name and answers of types 1 to 3.
 */
public final class NewPackActivity extends AppCompatActivity {

  public final ArrayList answers = new ArrayList();
  public AnswerAdapter adapter;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_new_pack);
    // The adapter gets this very list, so a long-press removal in the list changes what savePack
    // stores.
    adapter = new AnswerAdapter(this, answers);
    RecyclerView answerList = findViewById(R.id.answerList);
    answerList.setLayoutManager(new LinearLayoutManager(this));
    answerList.setAdapter(adapter);
  }

  // Each add button carries its answer type as its tag.
  public void addAnswer(View view) {
    EditText answerField = findViewById(R.id.et_answer);
    String text = answerField.getText().toString().trim();
    if (!text.isEmpty()) {
      // The tag must be a string such as "2"; a blank entry adds nothing and leaves the field as
      // typed.
      answers.add(new Answer(text, Integer.parseInt((String) view.getTag())));
      adapter.notifyDataSetChanged();
      answerField.setText("");
    }
  }

  public void savePack(View view) {
    String name = ((EditText) findViewById(R.id.et_name)).getText().toString().trim();
    // The name is checked first, so with neither a name nor answers the toast asks for the name.
    if (name.isEmpty() || answers.isEmpty()) {
      Toast.makeText(this, name.isEmpty() ? "Give the pack a name" : "Add at least one answer", Toast.LENGTH_SHORT).show();
      return;
    }
    AnswerPack.add(getSharedPreferences(getPackageName(), Context.MODE_PRIVATE), name, answers);
    finish();
  }

}
