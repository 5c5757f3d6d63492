package app.data.holder;

/**
 * Final type exposing a selected check, with no fields.
 */
public final class FlagWrapper {

    public final boolean isSelected() {
        throw null;
    }
}
