package com.sdk.manager;

/**
 * 案例接口
 */
public interface CasesManager extends BaseManager {

    /**
     * 案例列表
     * @param sortType 排序方式 (1)创建时间降序(默认) (2)创建时间升序 (3)推荐度降序
     * @param categoryId 案例分类id
     * @param curPage 当前页
     * @param pageSize 页面大小
     */
    void list(Integer sortType, final long categoryId, final int curPage, final int pageSize);
}
