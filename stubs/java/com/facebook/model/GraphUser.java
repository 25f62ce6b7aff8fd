// Stand-in for the Facebook SDK 3.x, which is not served: a Facebook user as a "me" Request
// returns it.
package com.facebook.model;

public interface GraphUser {

    String getId();

    String getFirstName();

    String getLastName();

    /** A field of the user by its Graph name, e.g. "email"; null when absent. */
    Object getProperty(String propertyName);
}
