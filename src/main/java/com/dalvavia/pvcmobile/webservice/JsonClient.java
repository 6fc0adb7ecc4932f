/*
 * Makes one blocking HTTP call and returns the response body parsed as a JSON object. The
 * parameters are URL-encoded as UTF-8 and joined with '&'. Only the exact string "POST" sends them
 * as a form body; any other method puts them in the query string.
 */
package com.dalvavia.pvcmobile.webservice;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

/**
 * Sends the params as a query string ("GET") or a form body ("POST") and parses the answer. Any
 * failure gives an empty JSONObject.
 */
public class JsonClient {

    public JSONObject makeHttpRequest(String url, String method, List<NameValuePair> params) {
        try {
            StringBuilder query = new StringBuilder();
            for (NameValuePair p : params) {
                if (query.length() > 0) query.append('&');
                query.append(URLEncoder.encode(p.getName(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(p.getValue() == null ? "" : p.getValue(), "UTF-8"));
            }
            boolean post = "POST".equals(method);
            // With no parameters the URL is left bare, so no trailing '?' is added.
            HttpURLConnection conn = (HttpURLConnection) new URL(post || query.length() == 0 ? url : url + "?" + query).openConnection();
            if (post) {
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream out = conn.getOutputStream();
                out.write(query.toString().getBytes("UTF-8"));
                out.close();
            }
            // Status 400 and above reads the error stream, so a JSON error body still parses; if
            // that stream is null the body stays empty, and parsing it throws into the catch.
            InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; in != null && (n = in.read(buf)) != -1; ) body.write(buf, 0, n);
            if (in != null) in.close();
            conn.disconnect();
            return new JSONObject(body.toString("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
            return new JSONObject();
        }
    }
}
