/*
 * Describes a task and its progress. Each activity (view, participate, forward, enroll, order) has
 * an achieved count and an aim count as longs, alongside doing, finish and unfinished counts, a
 * completion status code, creator details, timestamps, a detail URL and a ShareInfo. All state
 * lives in fields read and written through accessors with no logic, so nothing keeps achieved and
 * aim counts, or the three progress counts, consistent with one another.
 */
package com.sdk.bean.task;

import com.sdk.bean.resource.ShareInfo;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Adding or removing a
 * field changes it and makes previously serialized instances fail to deserialize with
 * InvalidClassException. shareInfo is written too, so serializing requires its value to be
 * serializable or null.
 */
public class Task implements Serializable {

	/**
	 * id, targetId and taskId are three separate identifiers; nothing here derives one from
	 * another or checks that they agree.
	 */
	private long id;
	private long targetId;
	private String name;
	private long viewCnt;
	private long viewAimCnt;
	private long participateCnt;
	private long participateAimCnt;
	private long forwardCnt;
	private long forwardAimCnt;
	private long enrollCnt;
	private long enrollAimCnt;
	private long orderCnt;
	private long orderAimCnt;
	private long taskId;
	private int type;
	/**
	 * doingCnt, finishCnt and unFinishCnt are ints while the activity counts are longs, and no
	 * total of the three is kept.
	 */
	private int doingCnt;
	private int finishCnt;
	private int unFinishCnt;
	/**
	 * completeStatus is a raw int code with no validation or named constants in this class.
	 */
	private int completeStatus;
	private String resourceDetailUrl;

	public int getCompleteStatus() {
		return completeStatus;
	}

	public void setCompleteStatus(int completeStatus) {
		this.completeStatus = completeStatus;
	}

	public long getEnrollAimCnt() {
		return enrollAimCnt;
	}

	public void setEnrollAimCnt(long enrollAimCnt) {
		this.enrollAimCnt = enrollAimCnt;
	}

	public long getEnrollCnt() {
		return enrollCnt;
	}

	public void setEnrollCnt(long enrollCnt) {
		this.enrollCnt = enrollCnt;
	}

	public long getForwardAimCnt() {
		return forwardAimCnt;
	}

	public void setForwardAimCnt(long forwardAimCnt) {
		this.forwardAimCnt = forwardAimCnt;
	}

	public long getForwardCnt() {
		return forwardCnt;
	}

	public String getResourceDetailUrl() {
		return resourceDetailUrl;
	}

	public void setResourceDetailUrl(String resourceDetailUrl) {
		this.resourceDetailUrl = resourceDetailUrl;
	}

	public void setForwardCnt(long forwardCnt) {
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

	public long getOrderAimCnt() {
		return orderAimCnt;
	}

	public void setOrderAimCnt(long orderAimCnt) {
		this.orderAimCnt = orderAimCnt;
	}

	public long getOrderCnt() {
		return orderCnt;
	}

	public void setOrderCnt(long orderCnt) {
		this.orderCnt = orderCnt;
	}

	public long getParticipateAimCnt() {
		return participateAimCnt;
	}

	public void setParticipateAimCnt(long participateAimCnt) {
		this.participateAimCnt = participateAimCnt;
	}

	public long getParticipateCnt() {
		return participateCnt;
	}

	public void setParticipateCnt(long participateCnt) {
		this.participateCnt = participateCnt;
	}

	public long getTargetId() {
		return targetId;
	}

	public void setTargetId(long targetId) {
		this.targetId = targetId;
	}

	public long getTaskId() {
		return taskId;
	}

	public void setTaskId(long taskId) {
		this.taskId = taskId;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public long getViewAimCnt() {
		return viewAimCnt;
	}

	public void setViewAimCnt(long viewAimCnt) {
		this.viewAimCnt = viewAimCnt;
	}

	public long getViewCnt() {
		return viewCnt;
	}

	/**
	 * createOn and endTime are raw longs stored without unit conversion.
	 */
	private String createName;
	private long createOn;
	private long endTime;
	private ShareInfo shareInfo;

	public String getCreateName() {
		return createName;
	}

	public void setCreateName(String createName) {
		this.createName = createName;
	}

	public long getCreateOn() {
		return createOn;
	}

	public void setCreateOn(long createOn) {
		this.createOn = createOn;
	}

	public int getDoingCnt() {
		return doingCnt;
	}

	public void setDoingCnt(int doingCnt) {
		this.doingCnt = doingCnt;
	}

	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public int getFinishCnt() {
		return finishCnt;
	}

	public ShareInfo getShareInfo() {
		return shareInfo;
	}

	public void setShareInfo(ShareInfo shareInfo) {
		this.shareInfo = shareInfo;
	}

	public void setFinishCnt(int finishCnt) {
		this.finishCnt = finishCnt;
	}

	public int getUnFinishCnt() {
		return unFinishCnt;
	}

	public void setUnFinishCnt(int unFinishCnt) {
		this.unFinishCnt = unFinishCnt;
	}

	public void setViewCnt(long viewCnt) {
		this.viewCnt = viewCnt;
	}
}
