package com.sdk.manager;

import java.util.Map;

/**
 * 个人名片管理器
 */
public interface CardManager extends BaseManager {

    /**
     * 获取名片详情
     */
    void getCardDetail();

    /**
     * 名片完成度
     */
    void getCompleteDegree();

    /**
     * 配置留言
     *
     * @param type 留言类型（1：留言，2评论）
     */
    void comment(int type);

    /**
     * 更新音频
     * @param audioId 关联的音频id
     * @param audioLength 音频长度
     */
    void changeAudio(String audioId,int audioLength);

    /**
     * 更改头像
     */
    void changeAvatar(final String avatar);

    /**
     * 修改简介
     *
     * @param intro 简介
     */
    void changeIntro(final String intro);

    /**
     * 保存名片的标签
     *
     * @param labels 好友设置的标签集，格式为JSONArray
     */
    void changeLabels(final String labels);

    /**
     * 设置图片
     *
     * @param photo JSONArray 封装的组织图片URL数组
     */
    void changePhoto(final String photo);

    /**
     * 修改个人基础信息
     */
    void changeProfile(final Map<String, String> fields);

    /**
     * 修改分享信息
     *
     * @param shareMsg 分享消息
     */
    void changeSharemsg(final String shareMsg);

    /**
     * 修改主题
     */
    void changeTheme(String photo);

    /**
     * 改变视频信息
     *
     * @param videoId 视频id
     * @param imageId 视频封面的fastdfs地址
     * @param videoLength 视频长度
     */
    void changeVideo(String videoId,String imageId,int videoLength);

    /**
     * 修改留言
     *
     * @param welcomeMsg 留言
     */
    void changeWelcomemsg(final String welcomeMsg);

    /**
     * 添加评论
     */
    void addComment(final String messageId, final String reply, String title);

    /**
     * 评论点赞
     * @param commentId 评论id
     */
    void commentRecommend(final long commentId);

    /**
     * 取消评论点赞
     * @param commentId 评论id
     */
    void commentCancelRecommend(final long commentId);

    /**
     * 删除评论
     * @param commentId 评论id
     */
    void deleteComment(final long commentId);

    /**
     * 获取默认标签
     */
    void defaultLabels();
}
