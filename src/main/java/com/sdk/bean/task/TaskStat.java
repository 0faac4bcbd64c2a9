/*
 * Holds the same achieved and aim counts as StatNum, but as public int fields with no accessors.
 */
package com.sdk.bean.task;

public class TaskStat {

	public long id;
	public long taskEndTime;
	public String name;
	public int viewCnt;
	public int participateCnt;
	public int forwardCnt;
	public int enrollCnt;
	public int orderCnt;

	public int aimViewCnt;
	public int aimParticipateCnt;
	public int aimForwardCnt;
	public int aimEnrollCnt;
	public int aimOrderCnt;

}
