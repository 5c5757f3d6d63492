package app.data.holder;

/**
 * Event carrying one enabled flag.
 */
public final class StatusFlag {

    public boolean enabled;

    public final boolean isEnabled() {
        return enabled;
    }
}
