/*
 * Holds a name with selected and enabled flags; only selected has a setter, so name and enabled
 * change only through the public fields.
 */
package app.data.holder;

public final class SelectableItem {

    public String name;

    public boolean selected;

    public boolean enabled;

    public final String getName() {
        return name;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }
}
