package com.sdk.manager;

/**
 * 图册接口
 */
public interface BrochureManager extends BaseManager {

    /**
     * 图册列表
     * @param sortType 排序方式 (1)创建时间降序(默认) (2)创建时间升序 (3)推荐度降序
     * @param curPage 当前页
     */
    void list(int sortType, int curPage);
}
