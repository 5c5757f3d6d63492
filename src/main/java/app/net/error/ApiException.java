/*
 * Checked exception holding a numeric code and a message; getMessage returns the stored message
 * field, not the one kept by Exception.
 */
package app.net.error;

public class ApiException extends Exception {

    public int code;
    public String message;

    public ApiException(int code, String message, Object data) {
        this.code = code;
        this.message=message;
    }


    @Override
    public String getMessage() {
        return message;
    }
}
