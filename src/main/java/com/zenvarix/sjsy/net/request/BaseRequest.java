/*
 * Reads the fields of the argument by reflection, not those of this; getFields includes inherited
 * public fields, and their order is not fixed.
 */
package com.zenvarix.sjsy.net.request;

import com.zenvarix.sjsy.data.UserEntity;
import com.zenvarix.sjsy.utils.UserUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * Base of the requests. getFieldMap turns a request's public fields into the form sent to the
 * server, leaving out unset (null) ones, and adds the stored user's id as "userId".
 */
public class BaseRequest {

    public Map<String, String> getFieldMap(BaseRequest request) {
        Map<String, String> map = new HashMap<>();
        for (Field field : request.getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            try {
                Object value = field.get(request);
                if (value != null) {
                    // String.valueOf gives the field's text; a LoanRequest with only option="a",
                    // and a stored user id of "7", yields {option=a, userId=7}.
                    map.put(field.getName(), String.valueOf(value));
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        UserEntity user = UserUtils.getUserInfo();
        if (user != null && user.id != null) {
            // Added last, so it overwrites any request field named userId.
            map.put("userId", user.id);
        }
        return map;
    }
}
