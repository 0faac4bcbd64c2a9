/* Stand-in for the Tencent IM SDK's older API, which needs native code and a cloud: a text part of a message. */
package com.tencent.imsdk;

public class TIMTextElem extends TIMElem {
    private final String text;

    public TIMTextElem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
