/*
 * Declares account operations: withdrawals, feedback, password and mobile changes, profile
 * updates, company switching, wallet and withdrawal listings; every method returns void.
 */
package com.sdk.manager;

public interface UserManager extends BaseManager {


    void addWithdraw(double price,int gateway);

    void feedbackType();

    void changePassword(String oldPassword,String newPassword);

    void resetPassword(String oldPassword,String newPassword,String mobile);

    void downloadFile(String fileName,String title);

    /**
     * The first parameter is a long even though it is named fileName.
     */
    void feedbackSubmit(long fileName,String title,String mobile,String desc);

    /**
     * procalPointsRatio is a boxed Integer, so callers may pass null.
     */
    void updateUserInfo(String name,String mobile,Integer procalPointsRatio);

    void changeMobile(String mobile,String code);

    void switchCompany(long companyId);


    /**
     * 钱包
     */
    void wallet();


    /**
     * 获取企业列表
     */
    void companies();


    /**
     * 钱包明细
     */
    void walletItem(int type);

    /**
     * 提现列表
     */
    void withdrawList(long start,long end,int curPage);


}
