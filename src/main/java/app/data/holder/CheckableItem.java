/*
 * Base type whose setChecked hook ignores its argument unless overridden.
 */
package app.data.holder;

public class CheckableItem {

    public void setChecked(boolean isChecked) {
    }
}
