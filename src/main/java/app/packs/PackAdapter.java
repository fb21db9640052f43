/*
 * Binds a list of AnswerPack items to rows inflated from the single_pack layout. Each bind shows
 * the pack name and how many of its answers have type 1, 2 and 3, picks a checked or unchecked
 * radio icon from the selected flag, and hides the delete icon for protected ids. The three counts
 * travel in one list to a PackSelectListener on the select icon, which stores the choice in prefs.
 * The delete icon gets a kind-0 PackActionListener that posts the pack id as a PackId event.
 */
package app.packs;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import collections.ArrayCollection;

import java.util.ArrayList;
import java.util.Objects;

import me.dorlerio.magic_8_ball.R;

import model.Answer;
import model.AnswerPack;

public final class PackAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Holds AnswerPack items; a position indexes it directly, so list order is display order and
     * its size is the item count.
     */
    public final ArrayList packs;
    /**
     * Not read here; handed to every PackSelectListener, which writes the selected pack id into
     * it.
     */
    public final SharedPreferences prefs;

    public PackAdapter(Context context, ArrayList packs, SharedPreferences prefs) {
        this.context = context;
        this.packs = packs;
        this.prefs = prefs;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PackViewHolder viewHolder = (PackViewHolder)holder;
        // Holders are reused across positions, so any background listener left from an earlier
        // bind is removed.
        viewHolder.background.setOnClickListener(null);
        AnswerPack answerPack = (AnswerPack) this.packs.get(position);
        viewHolder.nameView.setText(answerPack.name);
        int oneCount = 0;
        int twoCount = 0;
        int threeCount = 0;
        // Answers of any other type are skipped, so the counts can sum to less than the answer
        // total: types 1, 1, 3, 4 give 2, 0, 1.
        for (Answer answer : (ArrayList<Answer>) answerPack.answers) {
            int answerType = answer.type;
            if (answerType == 1) {
                ++oneCount;
                continue;
            }
            if (answerType == 2) {
                ++twoCount;
                continue;
            }
            if (answerType == 3) {
                ++threeCount;
                continue;
            }
        }
        Integer[] countArray = new Integer[]{oneCount, twoCount, threeCount};
        // Keeps the order one, two, three at indices 0, 1, 2, which the three text views and
        // PackSelectListener both read by index.
        ArrayList counts = new ArrayList<>(new ArrayCollection(countArray));
        viewHolder.oneCountView.setText(String.valueOf(((Number) counts.get(0)).intValue()));
        viewHolder.twoCountView.setText(String.valueOf(((Number) counts.get(1)).intValue()));
        viewHolder.threeCountView.setText(String.valueOf(((Number) counts.get(2)).intValue()));
        int packId = answerPack.id;
        ImageView imageView = viewHolder.deleteView;
        // Packs with id 7 or below cannot be deleted, so their delete icon is hidden.
        if (packId <= 7) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
        }
        int icon = answerPack.selected ? R.drawable.ic_radio_button_checked_24px : R.drawable.ic_radio_button_unchecked_24px;
        Drawable drawable = this.context.getDrawable(icon);
        ImageView selectView = viewHolder.selectView;
        selectView.setImageDrawable(drawable);
        // Both listeners are replaced on every bind, so a recycled holder never acts on the pack
        // it showed before.
        selectView.setOnClickListener(new PackSelectListener(this, answerPack, counts));
        imageView.setOnClickListener(new PackActionListener(0, answerPack));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.single_pack, recyclerView, false);
        // A null inflation result fails here with NullPointerException instead of inside the
        // holder's view lookups.
        Objects.requireNonNull(view);
        return new PackViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        return this.packs.size();
    }
}
