/*
 * Holds one settings record as public fields with no accessors, so callers read and assign them
 * directly. Int fields start at 0 and String fields at null until set.
 */
package com.sdk.bean.user;

public class UserSetting {

    public int id;
    public int companyId;
    public String title;
    public String struct;
    public String state;
    public int distributionPercent;
    public int secondDistributionPercent;
    public int withdrawAbove;
    public int commissionPeriod;
    public int autoTransfers;//佣金自动转入账户
    public int showBrokerage; //显示佣金
    public int openDistribution;//开启分销权限
    public int openDistributionRule; //开启分销规则
    public String ruleImageUrl;//分销规则图片
    public int openSelfBuy; //开启自购省去分销
    public int openBindRelation; //开启永久绑定分销关系
    public int directsalePercent;//导购获取的分销百分比


}
