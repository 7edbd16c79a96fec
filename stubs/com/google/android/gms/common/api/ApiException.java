// Stand-in for Google Play services' ApiException (com.google.android.gms.common.api), which is
// not served: a failed call with its status code.
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    public ApiException(int statusCode) {
        super("status " + statusCode);
    }
}
