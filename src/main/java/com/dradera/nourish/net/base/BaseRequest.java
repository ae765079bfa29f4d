/*
 * Turns a request into a POST body: getParams collects every non-static field marked with
 * FieldName, from the concrete class up to but not including BaseRequest, and writeBody encodes
 * them as a form.
 */
package com.dradera.nourish.net.base;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BaseRequest {

    public abstract String getUrl();

    Map<String, Object> getParams() {
        Map<String, Object> params = new LinkedHashMap<>();
        for (Class<?> c = getClass(); c != BaseRequest.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                FieldName name = f.getAnnotation(FieldName.class);
                if (name == null || Modifier.isStatic(f.getModifiers())) continue;
                f.setAccessible(true);
                try {
                    // Subclass fields come first; a name repeated in a superclass replaces the
                    // value but keeps the first position.
                    params.put(name.value(), f.get(this));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return params;
    }

    void writeBody(HttpURLConnection conn) throws IOException {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, Object> e : getParams().entrySet()) {
            if (body.length() > 0) body.append('&');
            Object v = e.getValue();
            // Keys and values are URL-encoded in UTF-8 and a null value becomes empty, so name "a
            // b" with a null value is sent as a+b=.
            body.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(v == null ? "" : String.valueOf(v), "UTF-8"));
        }
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        OutputStream out = conn.getOutputStream();
        out.write(body.toString().getBytes("UTF-8"));
        out.close();
    }
}
