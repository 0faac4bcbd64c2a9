/*
 * Wraps one shared Gson instance, which is thread-safe, to read JSON into a bean of a class or
 * into a List of it. A JsonParseException, including its JsonSyntaxException subclass, is logged
 * with the class's simple name and answered with null, so callers must null-check either result.
 */
package com.sdk.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * JSON to bean conversion for the managers. Text that is empty or not JSON of the asked shape
 * gives null.
 */
public class JsonUtil {

    private static final Logger logger = LoggerFactory.getLogger(JsonUtil.class);

    private static final Gson gson = new Gson();

    public static <T> T jsonToObject(String json, Class<T> clazz) {
        try {
            // Gson returns null for null or empty input without throwing.
            return gson.fromJson(json, clazz);
        } catch (JsonParseException e) {
            logger.error("JsonUtil::jsonToObject {} failed: {}", clazz.getSimpleName(), e.getMessage());
            return null;
        }
    }

    public static <T> List<T> jsonToList(String json, Class<T> clazz) {
        try {
            // TypeToken.getParameterized builds List<clazz> at runtime, so the elements become
            // clazz instances rather than Gson's generic maps.
            return gson.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
        } catch (JsonParseException e) {
            logger.error("JsonUtil::jsonToList {} failed: {}", clazz.getSimpleName(), e.getMessage());
            return null;
        }
    }
}
