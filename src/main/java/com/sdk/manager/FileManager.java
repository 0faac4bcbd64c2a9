package com.sdk.manager;

import com.sdk.bean.Attachment;

import java.io.File;

/**
 * 文件管理接口
 */
public interface FileManager extends BaseManager {

    /**
     * 上传附件到远程文件系统
     */
    void uploadFile(Attachment attachment);

    /**
     * 上传附件到远程文件系统
     * @return Attachment
     * @param file 文件对象
     * @param bizType 业务类型
     * @param bizId 业务id
     */
    Attachment uploadFile(File file, int bizType, long bizId,String uuid);

    /**
     * 上传附件到远程文件系统
     * @return Attachment
     * @param file 文件对象
     * @param bizType 业务类型
     */
    Attachment uploadFile(File file, final int bizType);

    /**
     * Another uploadFile(File, int) overload, with an added percentage value. Like the other File
     * overloads, it returns an Attachment, while uploadFile(Attachment) returns void.
     */
    Attachment uploadFile(File file, final int bizType,double percentage);

}
