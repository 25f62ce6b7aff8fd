// Stand-in for the Facebook SDK 3.x, which is not served: the error of a failed Facebook call.
package com.facebook;

public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }
}
