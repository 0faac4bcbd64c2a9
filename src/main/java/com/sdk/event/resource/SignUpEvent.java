/*
 * Carries sign-up results as event type, message and page, with either a SignUpList or a plain
 * list of SignUp entries as detail; Lombok writes the getters.
 */
package com.sdk.event.resource;

import com.sdk.bean.resource.SignUp;
import com.sdk.bean.resource.SignUpList;
import com.sdk.event.BaseEvent;

import java.util.List;

import lombok.Getter;

@Getter
public class SignUpEvent extends BaseEvent {

    public enum EventType {
        FETCH_DATA_SUCCESS,
        FETCH_DATA_FAILED,

        FETCH_DETAIL_SUCCESS,
        FETCH_DETAIL_FAILED
    }

    private EventType event;

    private SignUpList signUpList;

    private List<SignUp> detail;

    public SignUpEvent(String msg){
        super(msg);
    }

    public SignUpEvent(EventType event, String msg, Object bean, Integer page){
        super(msg);
        this.event = event;
        // Any List payload becomes detail without its elements being checked; other types and null
        // leave both fields null, while page is always stored.
        if(bean instanceof  SignUpList){
            this.signUpList = (SignUpList) bean;
        }
        else if(bean instanceof  List){
            this.detail = (List<SignUp>)bean;
        }
        this.page = page;
    }

}
