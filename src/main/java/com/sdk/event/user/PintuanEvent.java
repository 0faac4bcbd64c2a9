/*
 * Reports group-buy list, detail, member and completion results. The constructor stores the
 * request's status and page, then sorts the untyped payload into at most one field by its runtime
 * type. When nothing matches and the type is COMPLETE_SUCCESS, it falls back to a group id.
 */
package com.sdk.event.user;

import com.sdk.bean.user.Pintuan;
import com.sdk.bean.user.PintuanDetail;
import com.sdk.bean.user.PintuanMember;
import com.sdk.event.BaseEvent;
import com.sdk.utils.CollectionUtil;

import java.util.List;

public class PintuanEvent extends BaseEvent {

    public enum EventType {
        // 数据
        FETCH_DATA_SUCCESS,
        FETCH_DATA_FAILED,

        // 拼团详情
        FETCH_DETAIL_SUCCESS,
        FETCH_DETAIL_FAILED,

        FETCH_MEMBERS_SUCCESS,
        FETCH_MEMBERS_FAILED,

        COMPLETE_SUCCESS,
        COMPLETE_FAILED,
    }

    // 状态
    private String status;

    public String getStatus() {
        return status;
    }

    // 拼团列表
    private Pintuan pintuan;

    public Pintuan getPintuan() {
        return pintuan;
    }

    // 拼团详情
    private PintuanDetail pintuanDetail;

    public PintuanDetail getPintuanDetail() {
        return pintuanDetail;
    }

    // 拼团成员
    private List<PintuanMember> pintuanMembers;

    public List<PintuanMember> getPintuanMembers() {
        return pintuanMembers;
    }

    // 拼团id
    private Long groupId;

    public Long getGroupId() {
        return groupId;
    }

	/**
	 * Checks run in this order: Pintuan, then PintuanDetail, then a non-empty List whose first
	 * element is a PintuanMember. Only the first element is inspected, so a list such as [member,
	 * other] is still kept as members.
	 */
	public PintuanEvent(EventType event, String uuid, Object object, String status, Integer page) {
		super(uuid);
		this.event = event;
        this.msg = uuid;
		this.page = page;
        this.status = status;

        if (object instanceof Pintuan) {
            pintuan = (Pintuan) object;
        } else if (object instanceof PintuanDetail){
            pintuanDetail = (PintuanDetail) object;
        } else {
            if (object instanceof List) {
                List objects = (List) object;
                if (!CollectionUtil.isEmpty(objects)) {
                    if (objects.get(0) instanceof PintuanMember) {
                        pintuanMembers = (List<PintuanMember>) objects;
                        // Returning here skips the group id branch below once members are set.
                        return;
                    }
                }
            }
            // A payload that matched nothing above is cast to Long, and only for COMPLETE_SUCCESS.
            // A null payload gives a null groupId.
            if (event == EventType.COMPLETE_SUCCESS) {
                groupId = (Long) object;
            }
        }
	}

    private EventType event;

    public EventType getEvent() {
        return event;
    }


}
