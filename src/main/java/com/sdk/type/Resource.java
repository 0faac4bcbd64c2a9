/*
 * Enum pairing each resource kind with a display label and an integer code;
 * EnumUtil.getResourceTypeEnumByType resolves a code back to its constant.
 */
package com.sdk.type;

public enum Resource {
    IMAGE_TEXT ("图文",1),
    SPEAK ("话术资源",2),
    PRODUCT ("产品",3),
    ACTIVITY ("活动",4),
    POSTER ("海报",5),
    LIKE ("裂变活动",6),
    TOP ("头条",7),
    NEWS ("每日早报",8),
    VIDEO ("视频",9),
    BROCHURE ("宣传手册",10),
    COMPANY_CASE ("成功案例",11),
    COMPANY_SOLUTION ("解决方案",12),
    NET_FILE ("文件",13),
    CIRCLE_FRIEND ("朋友圈素材",15);

    String name;
    int value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getValue() {
        return value;
    }

    /**
     * Setters mutate the single shared constant, so a change is seen by every holder and by later
     * code lookups.
     */
    public void setValue(int value) {
        this.value = value;
    }

    // 构造函数，枚举类型只能为私有
    Resource( String name, int value ) {
        this.name = name;
        this.value = value;
    }
}
