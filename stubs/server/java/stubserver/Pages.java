// Stand-in server for the app's backend: the GET pages, photos and update answer the app opens.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * GET /h5/ (news and law routes in location.hash), /dzxc.html, /xwgf.html, /help.html, /exam.html (+ POST /exam/submit),
 * /tbicso/photo/&lt;cid&gt;, /appsscinfo/guardphoto/&lt;personid&gt;, /update/checkVersion, /update/app-release.apk.
 */
final class Pages {
    private static final byte[] APK = "stand-in apk: the update answer's download".getBytes(StandardCharsets.UTF_8);
    private final StubServer s;

    Pages(StubServer s) { this.s = s; }

    void serve(HttpExchange ex, String path) throws IOException {
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        if (path.equals("/h5") || path.startsWith("/h5/") && !path.startsWith("/h5/read")) html(ex, h5());
        else if (path.equals("/h5/read")) {
            synchronized (s) {
                JsonObject u = s.userOfToken(q.get("token"));
                if (u != null) for (JsonObject n : s.table("news")) {
                    if (!n.has("readby")) n.add("readby", new JsonArray());
                    if (!n.getAsJsonArray("readby").contains(u.get("userid"))) n.getAsJsonArray("readby").add(u.get("userid"));
                }
                StubServer.sendJson(ex, 200, StubServer.error(u == null ? 401 : 200, u == null ? "未授权" : ""));
            }
        } else if (path.equals("/dzxc.html")) html(ex, doc("电子巡查", "<p>请在巡查点扫描点位二维码完成巡查打卡。</p>" + spoints()));
        else if (path.equals("/xwgf.html")) html(ex, doc("保安员行为规范", list(
                "忠于职守，依法履行保安服务职责，不得侵犯他人合法权益。", "文明执勤，着装整洁，佩戴保安服务标志。",
                "不得限制他人人身自由，不得搜查他人身体或者扣押他人证件、财物。", "发现违法犯罪行为，应当立即报警并采取措施保护现场。")));
        else if (path.equals("/help.html")) html(ex, doc("帮助中心",
                "<h3>如何注册？</h3><p>在登录页点击“注册”，保安员选择所在单位，单位用户扫描单位二维码，填写信息并获取短信验证码后提交。</p>"
                        + "<h3>忘记密码怎么办？</h3><p>在登录页点击“忘记密码”，输入用户名，使用注册手机号接收验证码后设置新密码。</p>"
                        + "<h3>为什么信息上报提示先完善信息？</h3><p>请先在“我的-设置”中填写住址和银行卡号。</p>"));
        else if (path.equals("/exam.html")) html(ex, exam(q));
        else if (path.equals("/exam/submit") && "POST".equals(ex.getRequestMethod()))
            html(ex, submitExam(query(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))));
        else if (path.startsWith("/tbicso/photo/")) photo(ex, "cid", path.substring(14));
        else if (path.startsWith("/appsscinfo/guardphoto/")) photo(ex, "personid", path.substring(23));
        else if (path.equals("/update/checkVersion")) {
            JsonObject env = StubServer.error(200, "");
            synchronized (s) {
                List<JsonObject> versions = s.table("versions");
                env.add("data", versions.get(versions.size() - 1).deepCopy());
            }
            env.getAsJsonObject("data").addProperty("apkmd5", md5(APK));
            StubServer.sendJson(ex, 200, env);
        } else if (path.equals("/update/app-release.apk")) StubServer.send(ex, 200, "application/vnd.android.package-archive", APK);
        else StubServer.send(ex, 404, "text/html; charset=utf-8", doc("页面不存在", "<p>" + esc(path) + "</p>").getBytes(StandardCharsets.UTF_8));
    }

    private String h5() {
        JsonArray news = new JsonArray();
        synchronized (s) {
            for (JsonObject n : s.table("news"))
                news.add(Handlers.obj("title", Handlers.str(n, "title"), "pubdate", Handlers.str(n, "pubdate"), "content", Handlers.str(n, "content")));
        }
        String script = "var NEWS=" + StubServer.GSON.toJson(news).replace("</", "<\\/") + ";\n"
                + "function esc(t){return String(t).replace(/[&<>]/g,function(c){return {'&':'&amp;','<':'&lt;','>':'&gt;'}[c];});}\n"
                + "function route(){var h=location.hash.replace(/^#/,'')||'/';var i=h.indexOf('?');var path=i<0?h:h.substring(0,i);\n"
                + " var params=new URLSearchParams(i<0?'':h.substring(i+1));var t=document.getElementById('title'),c=document.getElementById('content');\n"
                + " document.getElementById('route').textContent='路由：'+h;\n"
                + " if(path=='/news'){t.textContent='行业动态';var html='';NEWS.forEach(function(n){html+='<div class=item><h3>'+esc(n.title)+'</h3><small>'+esc(n.pubdate)+'</small><p>'+esc(n.content)+'</p></div>';});\n"
                + "  c.innerHTML=html||'<p>暂无动态</p>';var tok=params.get('token');if(tok){fetch('/h5/read?token='+encodeURIComponent(tok));}}\n"
                + " else if(path=='/law'){t.textContent='法律服务';c.innerHTML='<p>保安从业人员可就劳动合同、工资报酬、工伤认定等问题咨询法律服务。</p>'\n"
                + "  +'<ul><li>法律咨询热线：12348</li><li>劳动争议可向用人单位所在地劳动人事争议仲裁委员会申请仲裁</li><li>执勤中遇到违法犯罪行为请拨打110</li></ul>';}\n"
                + " else {t.textContent='页面不存在';c.innerHTML='';}\n"
                + " document.title=t.textContent;}\n"
                + "window.onhashchange=route;route();";
        return doc("", "<div id=content></div><footer id=route></footer><script>" + script + "</script>");
    }

    private String spoints() {
        StringBuilder b = new StringBuilder("<ul>");
        synchronized (s) { for (JsonObject p : s.table("spoints")) b.append("<li>").append(esc(Handlers.str(p, "spname"))).append("（").append(esc(Handlers.str(p, "spAddress"))).append("）</li>"); }
        return b.append("</ul>").toString();
    }

    private String exam(Map<String, String> q) {
        JsonObject c = examClass(q);
        if (c == null) return doc("在线考试", "<p>无效的考试链接</p>");
        StringBuilder b = new StringBuilder("<p>" + esc(Handlers.str(c, "subject")) + "（" + ("quarter".equals(q.get("type")) ? "季度在线考试" : "测评") + "）</p>"
                + "<form method=post action='/exam/submit'>");
        for (String k : new String[]{"classid", "cid", "type"}) b.append("<input type=hidden name=").append(k).append(" value='").append(esc(q.getOrDefault(k, ""))).append("'>");
        List<JsonObject> questions = questions();
        for (int i = 0; i < questions.size(); i++) {
            JsonArray options = questions.get(i).getAsJsonArray("options");
            b.append("<p>").append(i + 1).append("、").append(esc(Handlers.str(questions.get(i), "question"))).append("</p>");
            for (int j = 0; j < options.size(); j++)
                b.append("<label><input type=radio name=q").append(i).append(" value=").append((char) ('A' + j)).append("> ")
                        .append((char) ('A' + j)).append(". ").append(esc(options.get(j).getAsString())).append("</label><br>");
        }
        return doc("在线考试", b.append("<p><button type=submit>交卷</button></p></form>").toString());
    }

    private String submitExam(Map<String, String> f) {
        JsonObject c = examClass(f);
        if (c == null) return doc("在线考试", "<p>无效的考试链接</p>");
        List<JsonObject> questions = questions();
        int right = 0;
        for (int i = 0; i < questions.size(); i++) if (Handlers.str(questions.get(i), "answer").equals(f.get("q" + i))) right++;
        int score = Math.round(right * 100f / questions.size());
        synchronized (s) {
            s.table("evals").add(Handlers.obj("id", s.table("evals").size() + 1, "classid", f.get("classid"), "cid", f.get("cid"),
                    "type", f.getOrDefault("type", "eval"), "score", score, "userAnswerDate", Handlers.now()));
        }
        return doc("在线考试", "<p>提交成功，得分：" + score + " 分</p>");
    }

    private List<JsonObject> questions() {
        synchronized (s) { return new ArrayList<>(s.table("examquestions")); }
    }

    private JsonObject examClass(Map<String, String> q) {
        synchronized (s) {
            for (JsonObject c : s.table("classes"))
                if (Handlers.str(c, "classid").equals(q.get("classid")) && c.has("students")
                        && c.getAsJsonArray("students").contains(new JsonPrimitive(q.getOrDefault("cid", "")))) return c;
        }
        return null;
    }

    private void photo(HttpExchange ex, String key, String id) throws IOException {
        boolean known;
        synchronized (s) { known = s.table("guards").stream().anyMatch(g -> id.equals(Handlers.str(g, key))); }
        if (known) StubServer.send(ex, 200, "image/png", png(id, 120, 160));
        else StubServer.send(ex, 404, "text/plain; charset=utf-8", "照片不存在".getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- made media

    /** A solid-colour PNG: "#rrggbb", or a colour derived from any other text. */
    static byte[] png(String colour, int w, int h) {
        System.setProperty("java.awt.headless", "true");
        Color c = colour.matches("#[0-9a-fA-F]{6}") ? Color.decode(colour)
                : Color.getHSBColor(Math.floorMod(colour.hashCode(), 360) / 360f, 0.35f, 0.85f);
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) img.setRGB(x, y, c.getRGB());
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) { throw new IllegalStateException(e); }
    }

    /** One second of a quiet 440 Hz tone, 8 kHz 16-bit mono WAV. */
    static byte[] wav() {
        int n = 8000, len = 44 + n * 2;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(len).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(len - 8).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(n * 2);
        for (int i = 0; i < n; i++) b.putShort((short) (3000 * Math.sin(2 * Math.PI * 440 * i / 8000)));
        return b.array();
    }

    // ---------------------------------------------------------------- html helpers

    private static void html(HttpExchange ex, String page) throws IOException {
        StubServer.send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private static String doc(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=utf-8><meta name=viewport content='width=device-width,initial-scale=1'>"
                + "<title>" + title + "</title><style>body{font-family:sans-serif;margin:12px;color:#333}h2{color:#1e6fd9}"
                + ".item{border-bottom:1px solid #ddd;padding:6px 0}small,footer{color:#999}</style></head><body><h2 id=title>"
                + title + "</h2>" + body + "</body></html>";
    }

    private static String list(String... items) {
        StringBuilder b = new StringBuilder("<ol>");
        for (String i : items) b.append("<li>").append(i).append("</li>");
        return b.append("</ol>").toString();
    }

    private static String esc(String t) {
        return t == null ? "" : t.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;");
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw != null) for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    private static String md5(byte[] b) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(b)) hex.append(String.format("%02x", x));
            return hex.toString();
        } catch (Exception e) { throw new IllegalStateException(e); }
    }
}
