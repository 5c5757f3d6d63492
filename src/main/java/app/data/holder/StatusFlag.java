package app.data.holder;

/**
 * Final type exposing an enabled check, with no fields.
 */
public final class StatusFlag {

    public final boolean isEnabled() {
        throw null;
    }
}
