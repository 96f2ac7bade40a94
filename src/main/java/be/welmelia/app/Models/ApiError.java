package be.welmelia.app.Models;

/**
 * Error body of the back end: {"message": "..."}.
 */
public class ApiError {
    private String message;

    /**
     * The no-argument constructor is for parsing the error body.
     */
    public ApiError() {
    }

    public ApiError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
