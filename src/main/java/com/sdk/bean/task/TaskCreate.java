/*
 * Carries a task id and a membership flag as public mutable fields.
 */
package com.sdk.bean.task;

import java.io.Serializable;

public class TaskCreate implements Serializable {
	public long taskId;
	public boolean isMember;
}
