/*
 * Static lookups that turn a stored integer back into an enum constant by scanning values() in
 * declaration order and comparing one int field per constant; every method returns null when no
 * constant matches, so callers must check for null.
 */
package com.sdk.type;

public class EnumUtil {

    /**
     * 根据值获取 Task 枚举
     */
    public static Task getTaskEnumByCode(int code) {
        for (Task task : Task.values()) {
            if (task.getId() == code) {
                return task;
            }
        }
        return null;
    }


    public static NetFile getNetFileEnumByType(int type){
        for (NetFile file : NetFile.values()) {
            if (file.getType() == type) {
                return file;
            }
        }
        return null;
    }

    /**
     * Matches on Resource.value, not on ordinal: 15 gives CIRCLE_FRIEND, while 14 has no constant
     * and yields null.
     */
    public static Resource getResourceTypeEnumByType(int type){
        for (Resource r : Resource.values()) {
            if (r.getValue()== type) {
                return r;
            }
        }
        return null;
    }

    public static Menu getMenuEnumByType(int type){
        for (Menu r : Menu.values()) {
            if (r.getType() == type) {
                return r;
            }
        }
        return null;
    }

}
