package model;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import me.dorlerio.magic_8_ball.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A named list of answers. Built-in packs (ids 7 or below) come from res/raw/packs.json; custom
 * packs (id 8 up) are kept in the preferences file under "custom_packs", in the same JSON form:
 * [{"id": 1, "name": "Classic", "answers": [[type, "text"], ...]}, ...].
 */
public final class AnswerPack {

	public static final String CUSTOM_KEY = "custom_packs";

	public final int id;
	public final String name;
	public final ArrayList answers;
	// Follows selected_answer_pack_id when the packs are loaded.
	public boolean selected;

	public AnswerPack(int id, String name, ArrayList answers) {
		this.id = id;
		this.name = name;
		this.answers = answers;
	}

	/**
	 * Every pack, built-in ones first, with the one stored as selected_answer_pack_id (default 1)
	 * marked.
	 */
	public static ArrayList<AnswerPack> load(Context context, SharedPreferences prefs) {
		ArrayList<AnswerPack> packs = new ArrayList<>();
		try (Scanner scanner = new Scanner(context.getResources().openRawResource(R.raw.packs), "UTF-8")) {
			parse(scanner.useDelimiter("\\A").next(), packs);
		}
		parse(prefs.getString(CUSTOM_KEY, "[]"), packs);
		int selectedId = prefs.getInt("selected_answer_pack_id", 1);
		for (AnswerPack pack : packs) {
			pack.selected = pack.id == selectedId;
		}
		return packs;
	}

	/**
	 * Stores a custom pack under the next free id, 8 or above, and returns that id.
	 */
	public static int add(SharedPreferences prefs, String name, ArrayList answers) {
		ArrayList<AnswerPack> packs = parse(prefs.getString(CUSTOM_KEY, "[]"), new ArrayList<>());
		int id = 8;
		for (AnswerPack pack : packs) {
			id = Math.max(id, pack.id + 1);
		}
		packs.add(new AnswerPack(id, name, answers));
		store(prefs, packs);
		return id;
	}

	public static void delete(SharedPreferences prefs, int id) {
		ArrayList<AnswerPack> packs = parse(prefs.getString(CUSTOM_KEY, "[]"), new ArrayList<>());
		packs.removeIf(pack -> pack.id == id);
		store(prefs, packs);
	}

	private static void store(SharedPreferences prefs, ArrayList<AnswerPack> packs) {
		ArrayList<Object> array = new ArrayList<>();
		for (AnswerPack pack : packs) {
			ArrayList<Object> answers = new ArrayList<>();
			for (Answer answer : (ArrayList<Answer>) pack.answers) {
				answers.add(List.of(answer.type, answer.text));
			}
			array.add(Map.of("id", pack.id, "name", pack.name, "answers", answers));
		}
		prefs.edit().putString(CUSTOM_KEY, new JSONArray(array).toString()).apply();
	}

	private static ArrayList<AnswerPack> parse(String json, ArrayList<AnswerPack> packs) {
		try {
			JSONArray array = new JSONArray(json);
			for (int i = 0; i < array.length(); i++) {
				JSONObject pack = array.getJSONObject(i);
				JSONArray list = pack.getJSONArray("answers");
				ArrayList<Answer> answers = new ArrayList<>();
				for (int j = 0; j < list.length(); j++) {
					answers.add(new Answer(list.getJSONArray(j).getString(1), list.getJSONArray(j).getInt(0)));
				}
				packs.add(new AnswerPack(pack.getInt("id"), pack.getString("name"), answers));
			}
			return packs;
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

}
