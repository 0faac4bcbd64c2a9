/*
 * Nine push kinds, each storing the int value its constructor receives, numbered consecutively
 * from TIANYAN 1 to DAY_REPORT 9.
 */
package com.sdk.type;

/**
 * 推送消息类型，value 与推送附加参数 type 对应
 */
public enum Push {
    TIANYAN(1),
    ORDER(2),
    MSG(3),
    WALLET(4),
    ACTIVITY(5),
    HEADLINE(6),
    TASK(7),
    DAILY(8),
    DAY_REPORT(9);

    int value;

    public int getValue() {
        return value;
    }

    Push(int value) {
        this.value = value;
    }
}
