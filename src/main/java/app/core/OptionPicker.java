package app.core;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

/**
 * A one-column option picker: shows the items under the title and reports the tapped one's index
 * (the second index is always 0).
 */
public class OptionPicker {

    public interface OnOptionSelectListener {
        void onOptionSelect(int options1, int options2);
    }

    public static AlertDialog show(Activity activity, List<String> items, String title, OnOptionSelectListener listener) {
        return new AlertDialog.Builder(activity)
                .setTitle(title)
                .setItems(items.toArray(new String[0]), (dialog, which) -> listener.onOptionSelect(which, 0))
                .show();
    }
}
