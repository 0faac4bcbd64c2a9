/*
 * Holds one recently added resource as public mutable fields, mixing resource, task and share
 * data.
 */
package com.sdk.bean.resource;

/**
 * 最新添加的资源
 */
public class ResourceLast {

    public String fileType;
    public String resourceTypeName;
    public String shareDescription;
    public long taskId;
    public int status;
    public String coverImage;
    public int joinCount;
    public String shareUrl;
    public long viewNum;
    public long taskEndTime;
    public long id;
    public String name;
    public Product product;
    public long companyId;
    public int taskStatus;
    public long createOn;
    public int resourceType;
    public String classifyName;
    public long resourceId;
    public String detailUrl;
    /**
     * resourceObj is typed Object, so readers must check its type and cast it to the concrete type
     * they expect.
     */
    public Object resourceObj;
    public ShareInfo shareInfo;
}
