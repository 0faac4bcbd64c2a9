/* Stand-in for the Tencent IM SDK, which needs native code and a cloud: result of a send. */
package com.tencent.imsdk.v2;

public interface V2TIMSendCallback<T> extends V2TIMValueCallback<T> {
    void onProgress(int progress);
}
