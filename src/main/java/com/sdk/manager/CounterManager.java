/*
 * Declares the badge counts: refresh from the server, clear or decrement one named count, read
 * all.
 */
package com.sdk.manager;

import java.util.Map;

/**
 * 角标计数管理器
 */
public interface CounterManager extends BaseManager {

    /**
     * 从服务器刷新计数
     */
    void updateCounters();

    /**
     * 计数清零
     */
    void resetCounter(String name);

    /**
     * 计数减一
     */
    void decCounter(String counterName);

    Map<String, Integer> getCounters();
}
