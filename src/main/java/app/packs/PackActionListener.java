/*
 * Handles a click in one of two ways chosen by kind. Kind 0 posts a PackId for the AnswerPack in
 * payload on the default EventBus, and any other kind shows a short toast using the context of the
 * AnswerAdapter in payload.
 */
package app.packs;

import android.view.View;
import android.widget.Toast;

import answers.AnswerAdapter;

import model.AnswerPack;

import org.greenrobot.eventbus.EventBus;

public final class PackActionListener implements View.OnClickListener {
    public final int kind;
    /**
     * Cast by kind: an AnswerPack for kind 0 and an AnswerAdapter otherwise, so a mismatched pair
     * throws ClassCastException on click.
     */
    public final Object payload;

    public PackActionListener(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default:
                Toast.makeText(((AnswerAdapter) payload).context, "Long click to delete answer", Toast.LENGTH_SHORT).show();
                return;
            case 0:
                EventBus.getDefault().post(new PackId(((AnswerPack) payload).id));
                return;
        }
    }
}
