/*
 * Writes the same FieldName parameters as BaseRequest, but as multipart parts, each opened by head
 * with the boundary and a Content-Disposition line, and ends the body with the closing boundary. A
 * FileBean value, or each element of an Iterable value, is streamed from its local path as a file
 * part; every other value is written as UTF-8 text, with null written as empty.
 */
package com.dradera.nourish.net.base;

import com.dradera.nourish.view.b.bean.FileBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.Collections;
import java.util.Map;

/** A request sent as multipart/form-data: FileBean fields (or lists of them) go as file parts. */
public abstract class CommonFileRequest extends BaseRequest {

    private static final String BOUNDARY = "----NourishBoundary7d93a1";

    @Override
    void writeBody(HttpURLConnection conn) throws IOException {
        conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
        OutputStream out = conn.getOutputStream();
        for (Map.Entry<String, Object> e : getParams().entrySet()) {
            Object v = e.getValue();
            if (v instanceof FileBean || v instanceof Iterable) {
                Iterable<?> items = v instanceof FileBean ? Collections.singletonList(v) : (Iterable<?>) v;
                for (Object item : items) writeFile(out, e.getKey(), (FileBean) item);
            } else {
                head(out, "form-data; name=\"" + e.getKey() + "\"", null);
                out.write((v == null ? "" : String.valueOf(v)).getBytes("UTF-8"));
                out.write("\r\n".getBytes("UTF-8"));
            }
        }
        out.write(("--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
        out.close();
    }

    private void writeFile(OutputStream out, String key, FileBean bean) throws IOException {
        // A null bean, one with aBoolean set, one without a path, or a path that is not an
        // existing file adds no part, so that field is simply absent from the body.
        if (bean == null || bean.aBoolean || bean.getUrls() == null) return;
        File file = new File(bean.getUrls());
        if (!file.isFile()) return;
        head(out, "form-data; name=\"" + key + "\"; filename=\"" + file.getName() + "\"", "application/octet-stream");
        InputStream in = new FileInputStream(file);
        try {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        } finally {
            in.close();
        }
        out.write("\r\n".getBytes("UTF-8"));
    }

    private static void head(OutputStream out, String disposition, String type) throws IOException {
        // Each part starts with the boundary line, its headers and a blank line; the callers write
        // the data and a closing CRLF after it.
        String h = "--" + BOUNDARY + "\r\nContent-Disposition: " + disposition + "\r\n"
                + (type == null ? "" : "Content-Type: " + type + "\r\n") + "\r\n";
        out.write(h.getBytes("UTF-8"));
    }
}
