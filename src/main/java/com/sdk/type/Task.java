/*
 * Task kinds, each pairing a display name with an int id. The ids skip 8, so VIDEO is 9 and
 * MATERIAL is 10, and no constant carries id 8.
 */
package com.sdk.type;

/**
 * 任务类型。id 与任务的 type 字段对应，按 id 查找（EnumUtil.getTaskEnumByCode）。
 */
public enum Task {
    ARTICLE("获客文章", 1),
    PRODUCT("精选产品", 2),
    ACTIVITY("活动", 3),
    PROMOTION("集客活动", 4),
    CASES("成功案例", 5),
    SOLUTION("解决方案", 6),
    BROCHURE("宣传手册", 7),
    VIDEO("视频", 9),
    MATERIAL("必推素材", 10);

    String name;
    int id;

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    Task(String name, int id) {
        this.name = name;
        this.id = id;
    }
}
