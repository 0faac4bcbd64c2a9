/*
 * Wraps the result of AI report requests as an event type, a message and one of four report beans,
 * chosen by checking the payload's runtime type. Lombok generates getters for every field, and the
 * fields the payload does not match stay null.
 */
package com.sdk.event.report;

import com.sdk.bean.report.AiData;
import com.sdk.bean.report.AiSaler;
import com.sdk.bean.report.AiSalerAbilitys;
import com.sdk.bean.report.BossAiData;
import com.sdk.event.BaseEvent;

import lombok.Getter;

@Getter
public class AiEvent extends BaseEvent {

    public enum EventType {
        FETCH_AI_DATA_SUCCESS,
        FETCH_AI_DATA_FAILED,
        FETCH_BOSS_AI_DATA_SUCCESS,
        FETCH_BOSS_AI_DATA_FAILED,
        FETCH_BOSS_AI_SALER_SUCCESS,
        FETCH_BOSS_AI_SALER_FAILED,
        FETCH_BOSS_AI_AISALERABILITYS_SUCCESS,
        FETCH_BOSS_AI_AISALERABILITYS_FAILED,
    }

    private EventType event;

    private AiData aiData;

    private BossAiData bossAiData;

    private AiSalerAbilitys aiSalerAbilitys;

    private AiSaler aiSaler;

    public AiEvent(String msg){
        super(msg);
    }

    /**
     * Only AiData or BossAiData are recognised here, so an AiSaler or AiSalerAbilitys payload is
     * dropped; those must use the four-argument constructor.
     */
    public AiEvent(EventType event, String msg, Object object){
        super(msg);
        this.event = event;
        if (object instanceof AiData){
            this.aiData = ((AiData) object);
        } else if(object instanceof BossAiData) {
            this.bossAiData = ((BossAiData) object);
        }
    }

    /**
     * Sets the inherited page field, then keeps an AiSalerAbilitys or AiSaler payload; other types
     * are dropped.
     */
    public AiEvent(EventType event, String msg, Object object, int page){
        super(msg);
        this.event = event;
        this.page = page;
        if(object instanceof AiSalerAbilitys) {
            this.aiSalerAbilitys=(AiSalerAbilitys)object;
        } else if(object instanceof AiSaler){
            this.aiSaler = (AiSaler)object;
        }
    }

}
