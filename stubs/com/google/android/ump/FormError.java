// Stand-in for Google User Messaging Platform consent (com.google.android.ump), which the registry does not serve.
package com.google.android.ump;

public class FormError {
    /**
     * The real FormError exposes it through getErrorCode.
     */
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public String getMessage() { return message; }
}
