package com.sdk.bean.user;

import java.io.Serializable;

/**
 * 推荐
 */
public class Recommend implements Serializable {

}
