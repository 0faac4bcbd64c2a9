package com.sdk.bean.msg;

import java.util.List;

/**
 * A group of quick replies; companyId 0 is the user's own group.
 */
public class QuickMsgCategory {

    private long companyId;
    private String name;
    private List<QuickMsg> contentList;

    public long getCompanyId() {
        return companyId;
    }

    public String getName() {
        return name;
    }

    public List<QuickMsg> getContentList() {
        return contentList;
    }
}
