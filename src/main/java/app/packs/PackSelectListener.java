/*
 * Reacts to a tap on a pack's select icon. It stores the pack id under "selected_answer_pack_id",
 * prints it, and posts a PackChangedEvent. It then sums the three type counts that PackAdapter
 * built and shows advice when no-repeat drawing is on and the pack is small.
 */
package app.packs;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

import model.AnswerPack;

import org.greenrobot.eventbus.EventBus;

public final class PackSelectListener implements View.OnClickListener {
    public final PackAdapter adapter;
    public final AnswerPack pack;
    /**
     * Expected to hold exactly three numbers, for types 1, 2 and 3, at indices 0 to 2; a shorter
     * list throws on click.
     */
    public final ArrayList counts;

    public PackSelectListener(PackAdapter packAdapter, AnswerPack answerPack, ArrayList arrayList) {
        this.adapter = packAdapter;
        this.pack = answerPack;
        this.counts = arrayList;
    }

    @Override
    public final void onClick(View view) {
        PackAdapter adapter = this.adapter;
        AnswerPack answerPack = this.pack;
        ArrayList counts = this.counts;
        SharedPreferences sharedPreferences = adapter.prefs;
        int packId = answerPack.id;
        // apply updates the in-memory preferences at once and writes to disk later, so anyone
        // reading prefs after the posted event sees the new id.
        sharedPreferences.edit().putInt("selected_answer_pack_id", packId).apply();
        System.out.println("CURRENT PACK == " + packId);
        EventBus.getDefault().post(new PackChangedEvent());
        int firstCount = ((Number) counts.get(0)).intValue();
        int firstTwo = ((Number) counts.get(1)).intValue() + firstCount;
        int total = ((Number) counts.get(2)).intValue() + firstTwo;
        // With fewer than 5 answers, such as 2 + 1 + 1 = 4, drawing without repeats leaves
        // little choice, so the user is advised to turn it off.
        if (sharedPreferences.getBoolean("anti_duplicate", true) && total < 5) {
            Toast.makeText(adapter.context, "Its suggested to turn off No Repeated Answers while using this answer pack", Toast.LENGTH_SHORT).show();
        }
    }
}
