package com.sdk.bean;

import java.io.Serializable;

/**
 * 省市区地址数据中的一项（读自 assets 中的地址文件）
 */
public class Address implements Serializable {

}
