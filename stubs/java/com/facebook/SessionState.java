// Stand-in for the Facebook SDK 3.x, which is not served: the states of a Session (see Session).
package com.facebook;

public enum SessionState {
    CREATED,
    OPENED,
    CLOSED_LOGIN_FAILED,
    CLOSED
}
