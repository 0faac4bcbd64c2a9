/* Stand-in for the Tencent IM SDK's older API, which needs native code and a cloud: an emoticon part of a message, by index. */
package com.tencent.imsdk;

public class TIMFaceElem extends TIMElem {
    private final int index;

    public TIMFaceElem(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
