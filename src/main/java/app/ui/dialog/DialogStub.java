/*
 * Gives AndroidAutoSize a design size of 840 dp, measured on screen height rather than width.
 */
package app.ui.dialog;

import androidx.appcompat.app.AlertDialog;

import me.jessyan.autosize.internal.CustomAdapt;

public class DialogStub implements CustomAdapt {
    public AlertDialog getDialog() {
        throw null;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 840;
    }
}
