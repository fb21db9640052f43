/*
 * Shows each Answer of a list it shares with its owner as a row of text in the colour of the
 * answer's type. A long press on a row removes that answer from the shared list itself and redraws
 * every row, so the owner's list changes too.
 */
package answers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.packs.PackActionListener;

import java.util.ArrayList;

import me.dorlerio.magic_8_ball.R;

import model.Answer;

/**
 * Lists the answers of a pack being made, each in its type's colour; a long click removes one.
 */
public final class AnswerAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList answers;

    public AnswerAdapter(Context context, ArrayList answers) {
        this.context = context;
        this.answers = answers;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Answer answer = (Answer) this.answers.get(position);
        TextView textView = holder.itemView.findViewById(R.id.answerTV);
        textView.setText(answer.text);
        // Types 1 to 3 map to indexes 0 to 2, so a type 3 answer takes COLORS[2]; any other type
        // throws.
        textView.setTextColor(this.context.getColor(Answer.COLORS[answer.type - 1]));
        holder.itemView.findViewById(R.id.deleteIV).setOnClickListener(new PackActionListener(1, this));
        holder.itemView.setOnLongClickListener(view -> {
            // The position is read at press time rather than captured at bind, since earlier
            // removals shift the rows.
            this.answers.remove(holder.getBindingAdapterPosition());
            notifyDataSetChanged();
            return true;
        });
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.single_answer, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public final int getItemCount() {
        return this.answers.size();
    }
}
