/* Stand-in for the Tencent IM SDK, which needs native code and a cloud: kind of conversation (only one-to-one is kept). */
package com.tencent.imsdk;

public enum TIMConversationType {
    C2C(1);

    private final int value;

    TIMConversationType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
