/*
 * Holds a type code and a list of nested entries. Every field is public and mutable, with no
 * checks, and stays null, zero or false until assigned.
 */
package com.sdk.bean;

import java.util.List;

public class Menu {
    public List<NotAvailableConfs> notAvailableConfs;
    public int type;

    public static class NotAvailableConfs {
        public boolean available;
        public String code;
        public String iconName;
        public int id;
        public int idx;
        public int level;
        public String name;
        public int parentId;
        public String path;
        public String path2;
        public boolean privateProp;
    }
}
