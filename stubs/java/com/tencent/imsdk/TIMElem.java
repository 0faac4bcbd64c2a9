/* Stand-in for the Tencent IM SDK's older API, which needs native code and a cloud: one part of a message. */
package com.tencent.imsdk;

public abstract class TIMElem {
}
