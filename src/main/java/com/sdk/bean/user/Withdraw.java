package com.sdk.bean.user;

import java.io.Serializable;

/**
 * 提现记录
 */
public class Withdraw implements Serializable {

}
