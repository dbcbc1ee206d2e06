/*
 * One shared listener for a dialog button that only dismisses the dialog; the private constructor
 * keeps INSTANCE the only one.
 */
package ui.actions;

import android.content.DialogInterface;

// "No" of a prompt: only closes it.
public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public static final DialogDismissListener INSTANCE = new DialogDismissListener();

    private DialogDismissListener() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
