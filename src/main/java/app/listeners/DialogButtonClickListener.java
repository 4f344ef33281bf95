/*
 * Sends a click on one of an AlertDialog's custom buttons to the matching listener stored on a
 * DialogBuilder, then closes the dialog. Each instance serves one kind fixed at construction. The
 * listener is read from the builder at click time, so a listener set after this object is built is
 * still used.
 */
package app.listeners;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final AlertDialog alertDialog;
    public final DialogBuilder builder;
    /**
     * Kinds 0 to 3 select the option, first choice, second choice and negative listeners; any
     * other value goes to the positive listener.
     */
    public final int kind;

    public DialogButtonClickListener(DialogBuilder builder, AlertDialog alertDialog, int kind) {
        super();
        this.kind = kind;
        this.builder = builder;
        this.alertDialog = alertDialog;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View it) {
        int i = this.kind;
        // kind selects which of the builder's listeners is notified; -2 and -1 are the negative and positive buttons
        switch (i) {
            case 0:
                DialogBuilder builder = this.builder;
                AlertDialog alertDialog = this.alertDialog;
                // A null listener is skipped, but the dialog is still dismissed, so every button
                // closes the dialog.
                DialogInterface.OnClickListener onClickListener = builder.optionListener;
                if (onClickListener != null) {
                    onClickListener.onClick(alertDialog, 0);
                }
                // Dismissal comes after the callback, so the listener runs while the dialog is
                // still showing.
                alertDialog.dismiss();
                return;
            case 1:
                DialogBuilder builder2 = this.builder;
                AlertDialog alertDialog2 = this.alertDialog;
                DialogInterface.OnClickListener onClickListener2 = builder2.firstChoiceListener;
                if (onClickListener2 != null) {
                    // The which argument is the builder's firstChoice value as it stands at click
                    // time, not a fixed index.
                    onClickListener2.onClick(alertDialog2, builder2.firstChoice);
                }
                alertDialog2.dismiss();
                return;
            case 2:
                DialogBuilder builder3 = this.builder;
                AlertDialog alertDialog3 = this.alertDialog;
                DialogInterface.OnClickListener onClickListener3 = builder3.secondChoiceListener;
                if (onClickListener3 != null) {
                    onClickListener3.onClick(alertDialog3, builder3.secondChoice);
                }
                alertDialog3.dismiss();
                return;
            case 3:
                DialogBuilder builder4 = this.builder;
                AlertDialog alertDialog4 = this.alertDialog;
                DialogInterface.OnClickListener onClickListener4 = builder4.negativeListener;
                if (onClickListener4 != null) {
                    onClickListener4.onClick(alertDialog4, -2);
                }
                alertDialog4.dismiss();
                return;
            // Any kind outside 0 to 3, such as 4 or -1, ends here and reports the positive button.
            default:
                DialogBuilder builder5 = this.builder;
                AlertDialog alertDialog5 = this.alertDialog;
                DialogInterface.OnClickListener onClickListener5 = builder5.positiveListener;
                if (onClickListener5 != null) {
                    onClickListener5.onClick(alertDialog5, -1);
                }
                alertDialog5.dismiss();
                return;
        }
    }
}
