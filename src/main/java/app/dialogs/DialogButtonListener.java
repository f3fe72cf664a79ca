package app.dialogs;

import android.view.View;

/**
 * Kind 1 opens a confirmation dialog. Kind 0 and every other kind only call n0().
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final int kind;
    public final SignOutDialog owner;

    public DialogButtonListener(SignOutDialog owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                owner.n0();
                break;
            } case 1: {
                G3.g builder = new G3.g(owner.v());
                // The message is written straight into the builder's field, before the two buttons
                // are added.
                String text = owner.B(2131951821);
                ((i.d_2) builder.b).f = text;
                // The two buttons get SignOutClickListener kinds 0 and 1, so each handler tells
                // them apart by kind.
                builder.i(owner.B(2131952165), new SignOutClickListener(owner, 0));
                builder.h(owner.B(2131952015), new SignOutClickListener(owner, 1));
                builder.j();
                break;
            } default: {
                owner.n0();
            }
        }
    }
}
