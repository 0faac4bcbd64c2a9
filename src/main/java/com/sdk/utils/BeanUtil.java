/*
 * Helpers that build resource beans: a generic reflective shallow copy, plus converters that copy
 * id, type, detail URL and share info from a ResourceLast record or a Task into Cases, Brochure or
 * NetFile objects. Each converter returns null instead of throwing when reading the source fails,
 * for example when the source is null.
 */
package com.sdk.utils;

import com.sdk.bean.resource.Brochure;
import com.sdk.bean.resource.Cases;
import com.sdk.bean.resource.NetFile;
import com.sdk.bean.resource.ResourceLast;
import com.sdk.bean.task.Task;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class BeanUtil {

    /**
     * Needs an accessible no-arg constructor on the runtime class; copies only fields declared by
     * that class, not inherited ones, and shares referenced objects rather than copying them;
     * returns null on reflection failure, while a null obj throws before the try is reached.
     */
    public static <E> E clone(E obj) {
        Class clazz = obj.getClass();
        try {
            Object jb = clazz.newInstance();
            for (Field f : clazz.getDeclaredFields()) {
                // Static fields belong to the class rather than the instance, so copying them
                // would change nothing.
                if (Modifier.isStatic(f.getModifiers())) continue;
                f.setAccessible(true);
                f.set(jb, f.get(obj));
            }
            return (E) jb;
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Cases transCases(ResourceLast last){
        Cases cases = new Cases();
        try {
            cases.id = last.id;
            cases.type = last.resourceType;
            cases.detailUrl = last.detailUrl;
            cases.shareInfo = last.shareInfo;
            return cases;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Task exposes getters, so the id comes from getTargetId and the URL from
     * getResourceDetailUrl.
     */
    public static Cases transCases(Task last){
        Cases cases = new Cases();
        try {
            cases.id = last.getTargetId();
            cases.type = last.getType();
            cases.detailUrl = last.getResourceDetailUrl();
            cases.shareInfo = last.getShareInfo();
            return cases;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Brochure transBrochure(ResourceLast last){
        Brochure brochure = new Brochure();
        try {
            brochure.id = last.id;
            brochure.type = last.resourceType;
            brochure.detailUrl = last.detailUrl;
            brochure.shareInfo = last.shareInfo;
            return brochure;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Brochure transBrochure(Task last){
        Brochure brochure = new Brochure();
        try {
            brochure.id = last.getTargetId();
            brochure.type = last.getType();
            brochure.detailUrl = last.getResourceDetailUrl();
            brochure.shareInfo = last.getShareInfo();
            return brochure;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static NetFile transNetfile(ResourceLast last){
        NetFile netfile = new NetFile();
        try {
            netfile.id = last.id ;
            netfile.type = last.resourceType ;
            // NetFile keeps the detail URL in its url field.
            netfile.url = last.detailUrl ;
            netfile.shareInfo = last.shareInfo ;
            return netfile ;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null ;
    }
}
