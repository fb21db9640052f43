/*
 * Looks up the seven child views of a pack row once, by id, so PackAdapter can rebind recycled
 * rows without searching the view tree again.
 */
package app.packs;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import me.dorlerio.magic_8_ball.R;

public final class PackViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameView;
    /**
     * These three show the counts of answers with type 1, 2 and 3, in that order.
     */
    public final TextView oneCountView;
    public final TextView twoCountView;
    public final TextView threeCountView;
    /**
     * The row container; PackAdapter clears its click listener on each bind.
     */
    public final LinearLayout background;
    public final ImageView selectView;
    /**
     * Hidden by PackAdapter for pack ids of 7 or below.
     */
    public final ImageView deleteView;

    public PackViewHolder(View view) {
        super(view);
        this.nameView = view.findViewById(R.id.nameTV);
        this.oneCountView = view.findViewById(R.id.oneTV);
        this.twoCountView = view.findViewById(R.id.twoTV);
        this.threeCountView = view.findViewById(R.id.threeTV);
        this.background = view.findViewById(R.id.background);
        this.selectView = view.findViewById(R.id.selectIV);
        this.deleteView = view.findViewById(R.id.deleteIV);
    }
}
