package com.sdk.http;

import java.io.IOException;

/**
 * Receives the body of a server answer, or the failure when none came.
 */
public interface RequestCallback {

    void onResponse(String responseBody) throws IOException;

    void onFailure(Throwable e);
}
