package com.sdk.manager;

import org.greendao.global.LoginUser;

/**
 * 登录功能
 */
public interface LoginManager extends BaseManager {

    /**
     * 获取当前登录用户
     */
    LoginUser getCurrentUser();

    /**
     * 获取验证码
     * @param mobile 手机号
     * @param type  2注册 3修改密码 4验证原手机号 5重置密码 6身份验证 (可选)
     */
    void getVerificationCode(String mobile, int type);

    /**
     * 用户登陆
     *
     * @param account  手机号/工号
     * @param password 密码
     * @param version  版本
     */
    void login(String account, String password, int version);

    /**
     * 用户注销
     */
    void logout();

    /**
     * 处理登录成功
     * @param loginUser 对象
     */
    void doLogin(LoginUser loginUser);

    /**
     * 隐私策略
     */
    void privacy();

    /**
     * 开通企业
     */
    void openCompany(String companyName,String username,String mobile);

    /**
     * 用户协议
     */
    void protocol();

}
