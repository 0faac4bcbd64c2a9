package com.sdk.manager;

/**
 * 网盘接口
 */
public interface NetDiskManager extends BaseManager {

    /**
     * 搜索我的网盘文件资源
     * @param title 搜索关键字
     */
    void search(String title);

    /**
     * 网盘资源列表
     * @param curPage 第几页
     * @param folderId 文件夹id
     * @param fileName 文件名(可空)
     */
    void list(final Long folderId, final Integer curPage, String fileName);


    /**
     * 网盘首页
     * @param categoryId 分类id
     * @param folderId 文件夹id
     */
    void index(final Integer categoryId, final Integer folderId,Long folderCategoryId);

}
