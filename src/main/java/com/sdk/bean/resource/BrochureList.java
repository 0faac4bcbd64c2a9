/*
 * One page of Brochure results with its paging counters.
 */
package com.sdk.bean.resource;

import java.util.List;

public class BrochureList {

    public int curPage;
    public int pageCount;
    public int totalCount;
    public List<Brochure> list;
}
