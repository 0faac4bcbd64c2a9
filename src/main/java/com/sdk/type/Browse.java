/*
 * Maps each browse category to an integer id; ids follow no declaration order (DAILY is 20 and
 * TASK 99), so ordinal() never stands in for getId().
 */
package com.sdk.type;

public enum Browse {
    CARD(1),
    RESOURCE(2),
    POSTER(3),
    PRODUCT(4),
    ACTIVITY(5),
    PROMOTION(7),
    MATERIAL(8),
    HEADLINE(9),
    DAILY(20),
    VIDEO(10),
    BROCHURE(11),
    CASES(12),
    SOLUTION(13),
    NETDISK(14),
    TASK(99);

    int id ;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    // 构造函数，枚举类型只能为私有
    Browse( int id ) {
        this.id = id;
    }
}
