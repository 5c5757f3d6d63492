/*
 * Base callback with empty success and error hooks taking messages.
 */
package app.data.holder;

public class StatusHandler {

    public void onSuccess(String message) {
    }

    public void onError(String message) {
    }
}
