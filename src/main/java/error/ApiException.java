/*
 * Checked exception that carries a numeric error code along with its message.
 */
package error;

public class ApiException extends Exception {

    public int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

}
