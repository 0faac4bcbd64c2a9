/*
 * Matches tags by group id plus name rather than by object identity, for membership checks and
 * removals in tag lists.
 */
package com.dordaria.app.util;

import com.sdk.bean.customer.Tag;

import java.util.Iterator;
import java.util.List;

/**
 * Tags compared as the server tells them apart: by name within a group.
 */
public class CompareUtil {

    public static boolean containTag(List<Tag> tags, Tag tag) {
        for (Tag one : tags) {
            if (same(one, tag)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes every matching tag through the iterator, not just the first one.
     */
    public static void removeTag(List<Tag> tags, Tag tag) {
        for (Iterator<Tag> it = tags.iterator(); it.hasNext(); ) {
            if (same(it.next(), tag)) {
                it.remove();
            }
        }
    }

    private static boolean same(Tag a, Tag b) {
        // A tag whose name is null never matches, not even another null-named tag in the same
        // group.
        return a.getGroupId() == b.getGroupId() && a.getTagName() != null && a.getTagName().equals(b.getTagName());
    }
}
