/*
 * Pairs achieved counts for enroll, forward, order, participate and view with matching aim counts,
 * plus an id, a name and a task end time, all through plain accessors. No method compares a count
 * with its aim or computes progress, so that figure must be worked out outside this class. Because
 * both values are ints, dividing one by the other needs care: an aim of 0 throws
 * ArithmeticException, and integer division truncates, so 3 / 4 yields 0 unless one side is
 * widened first.
 */
package com.sdk.bean.task;

public class StatNum {
    private int enrollCnt;
    private int forwardCnt;
    private long id;
    private String name;
    private int orderCnt;
    private int participateCnt;
    /**
     * taskEndTime is kept as a raw long with no unit conversion.
     */
    private long taskEndTime;

    /**
     * The aim fields mirror the achieved ones name for name, aimViewCnt with viewCnt and so on.
     * All default to 0, so an unset aim looks the same as an aim of zero.
     */
    private int aimEnrollCnt;
    private int aimForwardCnt;
    private int aimOrderCnt;
    private int aimParticipateCnt;
    private int aimViewCnt;
    private int viewCnt;

    public int getAimEnrollCnt() {
	    return aimEnrollCnt;
    }

    public void setAimEnrollCnt(int aimEnrollCnt) {
	    this.aimEnrollCnt = aimEnrollCnt;
    }

    public int getAimForwardCnt() {
	    return aimForwardCnt;
    }

    public void setAimForwardCnt(int aimForwardCnt) {
	    this.aimForwardCnt = aimForwardCnt;
    }

    public int getAimOrderCnt() {
	    return aimOrderCnt;
    }

    public void setAimOrderCnt(int aimOrderCnt) {
	    this.aimOrderCnt = aimOrderCnt;
    }

    public int getAimParticipateCnt() {
	    return aimParticipateCnt;
    }

    public void setAimParticipateCnt(int aimParticipateCnt) {
	    this.aimParticipateCnt = aimParticipateCnt;
    }

    public int getAimViewCnt() {
	    return aimViewCnt;
    }

    public void setAimViewCnt(int aimViewCnt) {
	    this.aimViewCnt = aimViewCnt;
    }

    public int getEnrollCnt() {
        return enrollCnt;
    }

    public void setEnrollCnt(int enrollCnt) {
        this.enrollCnt = enrollCnt;
    }

    public int getForwardCnt() {
        return forwardCnt;
    }

    public void setForwardCnt(int forwardCnt) {
        this.forwardCnt = forwardCnt;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOrderCnt() {
        return orderCnt;
    }

    public void setOrderCnt(int orderCnt) {
        this.orderCnt = orderCnt;
    }

    public int getParticipateCnt() {
        return participateCnt;
    }

    public void setParticipateCnt(int participateCnt) {
        this.participateCnt = participateCnt;
    }

    public long getTaskEndTime() {
	    return taskEndTime;
    }

    public void setTaskEndTime(long taskEndTime) {
	    this.taskEndTime = taskEndTime;
    }

    public int getViewCnt() {
	    return viewCnt;
    }

    public void setViewCnt(int viewCnt) {
	    this.viewCnt = viewCnt;
    }
}
