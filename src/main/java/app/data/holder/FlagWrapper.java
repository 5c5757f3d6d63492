package app.data.holder;

/**
 * Event carrying one selected flag.
 */
public final class FlagWrapper {

    public boolean selected;

    public final boolean isSelected() {
        return selected;
    }
}
