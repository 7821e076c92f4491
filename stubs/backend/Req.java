// Stand-in backend for tests and the start, not the real service: one parsed request. Fields come from
// the query string, a JSON body (plain, or {req: base64 JSON, checkCode} when the app encrypts),
// a form body or a multipart body; later sources override earlier ones.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;

final class Req {
    final String path;
    final JsonObject p = new JsonObject();
    /** Uploaded files: {field, filename, bytes}. */
    final List<Object[]> files = new ArrayList<>();

    private Req(String path) { this.path = path; }

    static Req parse(String path, String rawQuery, String contentType, byte[] body, String secret) {
        Req r = new Req(path);
        r.form(rawQuery);
        String ct = contentType == null ? "" : contentType.toLowerCase(Locale.ROOT);
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (ct.startsWith("multipart/")) r.multipart(body, contentType.replaceFirst("(?i).*boundary=\"?([^\";]+)\"?.*", "$1"));
        else if (text.startsWith("{")) r.json(JsonParser.parseString(text).getAsJsonObject());
        else if (!text.isEmpty()) r.form(text);
        // Encrypted form: {req: Base64(json), checkCode: md5(req + secret)}
        if (r.p.has("req") && r.p.has("checkCode")) {
            String req = r.s("req");
            if (!md5(req + secret).equalsIgnoreCase(r.s("checkCode"))) throw new IllegalArgumentException("checkCode mismatch");
            String inner = new String(Base64.getDecoder().decode(req), StandardCharsets.UTF_8).trim();
            if (inner.startsWith("{")) r.json(JsonParser.parseString(inner).getAsJsonObject()); else r.form(inner);
        }
        return r;
    }

    private void json(JsonObject o) { for (String k : o.keySet()) p.add(k.trim(), o.get(k)); }

    private void form(String s) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = dec(i < 0 ? kv : kv.substring(0, i)).trim(), v = i < 0 ? "" : dec(kv.substring(i + 1));
            if (!k.isEmpty()) p.addProperty(k, v);
        }
    }

    private static String dec(String s) {
        try { return URLDecoder.decode(s, "UTF-8"); } catch (Exception e) { return s; }
    }

    private void multipart(byte[] body, String boundary) {
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, sep, 0);
        while (pos >= 0) {
            int start = pos + sep.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int next = indexOf(body, sep, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd > 0 && headEnd < next) {
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                int from = headEnd + 4, to = next - 2; // part content ends with CRLF before the separator
                byte[] content = java.util.Arrays.copyOfRange(body, from, Math.max(from, to));
                String name = head.replaceFirst("(?is).*\\bname=\"([^\"]*)\".*", "$1");
                if (head.matches("(?is).*\\bfilename=\".*")) {
                    files.add(new Object[]{name, head.replaceFirst("(?is).*\\bfilename=\"([^\"]*)\".*", "$1"), content});
                } else p.addProperty(name.trim(), new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] h, byte[] n, int from) {
        outer:
        for (int i = from; i <= h.length - n.length; i++) {
            for (int j = 0; j < n.length; j++) if (h[i + j] != n[j]) continue outer;
            return i;
        }
        return -1;
    }

    static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    // ---- accessors ----

    boolean has(String k) { return !s(k).isEmpty(); }

    /** The field as text ("" when absent or null). */
    String s(String k) {
        JsonElement e = p.get(k);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
    }

    /** The first non-empty of several keys. */
    String s(String... keys) {
        for (String k : keys) if (has(k)) return s(k);
        return "";
    }

    int i(String k, int def) { return (int) d(k, def); }

    /** A number, the one the text starts with (the map picker's longitude comes with " (its address)" after it);
     *  "", "0"-like "no limit" handling is left to the caller. */
    double d(String k, double def) {
        try { return has(k) ? Double.parseDouble(s(k).replace(",", "").split(" ")[0]) : def; } catch (NumberFormatException e) { return def; }
    }

    int page() { return Math.max(1, i("page", 1)); }

    int rows(int def) { int r = i("rows", def); return r <= 0 ? def : Math.min(r, 100); }

    String lang() { return has("lang") ? s("lang") : "en"; }

    String currency() { return has("currency") ? s("currency") : "1"; }

    String token() { return s("token"); }
}
