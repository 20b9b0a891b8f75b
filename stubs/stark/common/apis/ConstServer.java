// Stands in for the horoscope web service behind the maker's API: a loopback HTTP server computing each answer.
package stark.common.apis;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ConstServer {
    private static final List<String> SIGNS = Arrays.asList("水瓶座", "双鱼座", "白羊座", "金牛座", "双子座",
            "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座");
    private static final String[] PLANETS = {"天王星", "海王星", "火星", "金星", "水星", "月亮", "太阳", "水星",
            "金星", "冥王星", "木星", "土星"};
    private static final String[] ELEMENTS = {"风象", "水象", "火象", "土象"};
    private static final String[] COLORS = {"红色", "橙色", "黄色", "绿色", "青色", "蓝色", "紫色", "白色"};
    private static final String[] LEVELS = {"低迷", "平淡", "顺利", "旺盛"};
    // Per element (index % 4): trait, blind spot, way of acting, advice.
    private static final String[][] TRAITS = {
            {"思维敏捷、善于交流", "想法多变、难以专一", "重视沟通，凭理性判断做事", "多沟通、保持理性"},
            {"感受细腻、富有同情心", "情绪起伏、容易多虑", "凭直觉行事，处处顾及他人感受", "顺从直觉、照顾情绪"},
            {"热情主动、坦率勇敢", "性急冲动、缺乏耐心", "说做就做，喜欢直面挑战", "主动出击、控制冲动"},
            {"踏实稳重、讲求实际", "固执保守、不善变通", "按部就班，重视秩序与结果", "稳扎稳打、耐心积累"}};

    private final HttpServer server;

    private ConstServer(HttpServer server) {
        this.server = server;
    }

    public static ConstServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", ConstServer::handle);
        server.start();
        return new ConstServer(server);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static void handle(HttpExchange ex) throws IOException {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        for (String p : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = p.split("=", 2);
            q.put(kv[0], URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
        Object body = answer(ex.getRequestURI().getPath(), index(q.get("name")), index(q.get("other")));
        boolean error = body instanceof String;
        byte[] bytes = (error ? (String) body : new Gson().toJson(body)).getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(error ? 400 : 200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static int index(String sign) {
        return SIGNS.indexOf("魔羯座".equals(sign) ? "摩羯座" : sign);
    }

    /** 0-100 from the key (sign, period start, item). */
    private static int score(Object... key) {
        return Math.floorMod(Arrays.hashCode(key), 101);
    }

    private static String text(String sign, int e, String period, LocalDate from, String area) {
        int s = score(sign, from, area);
        return sign + period + area + "运势" + LEVELS[s * 4 / 101] + "（" + s + "分），宜" + TRAITS[e][3] + "。";
    }

    /** The answer map, or an error text. */
    private static Object answer(String path, int a, int b) {
        if (a < 0 || path.equals("/pair") && b < 0) return "未知星座";
        String sign = SIGNS.get(a);
        int e = a % 4;
        LocalDate d = LocalDate.now();
        Map<String, Object> m = new HashMap<>();
        switch (path) {
            case "/today":
                int all = score(sign, d, "all");
                m.put("all", "" + all);
                m.put("love", "" + score(sign, d, "love"));
                m.put("work", "" + score(sign, d, "work"));
                m.put("money", "" + score(sign, d, "money"));
                m.put("number", "" + (score(sign, d, "number") % 9 + 1));
                m.put("color", COLORS[score(sign, d, "color") % COLORS.length]);
                m.put("QFriend", SIGNS.get((a + 4) % 12));
                m.put("summary", sign + "今日整体运势" + LEVELS[all * 4 / 101] + "，" + TRAITS[e][0] + "的你宜"
                        + TRAITS[e][3] + "。");
                return m;
            case "/week":
            case "/month":
                boolean week = path.equals("/week");
                LocalDate from = week ? d.with(DayOfWeek.MONDAY) : d.withDayOfMonth(1);
                String p = week ? "本周" : "本月";
                m.put("love", text(sign, e, p, from, "爱情"));
                m.put("work", text(sign, e, p, from, "事业"));
                m.put("money", text(sign, e, p, from, "财富"));
                return m;
            case "/year":
                LocalDate y = d.withDayOfYear(1);
                String[][] areas = {{"love", "爱情"}, {"career", "事业"}, {"finance", "财富"}};
                for (String[] k : areas) {
                    m.put(k[0], List.of(text(sign, e, "今年", y, k[1]),
                            k[1] + "关键月份：" + (score(sign, y, k[0]) % 12 + 1) + "月"));
                }
                return m;
            case "/info":
                boolean yang = a % 2 == 0;
                m.put("zgxx", PLANETS[a]);
                m.put("zggw", "第" + ((a + 10) % 12 + 1) + "宫");
                m.put("sssx", ELEMENTS[e]);
                m.put("yysx", yang ? "阳性" : "阴性");
                m.put("xyys", COLORS[a % COLORS.length]);
                m.put("xyhm", "" + (a % 9 + 1));
                m.put("zj", sign + "是" + ELEMENTS[e] + "星座，守护星是" + PLANETS[a] + "，" + TRAITS[e][0] + "。");
                m.put("jttz", sign + "的人" + TRAITS[e][0] + "，性格" + (yang ? "外向。" : "内敛。"));
                m.put("gxmd", "有时" + TRAITS[e][1] + "。");
                m.put("xsfg", TRAITS[e][2] + "。");
                return m;
            case "/pair":
                int f = b % 4;
                boolean same = e == f, harmony = e % 2 == f % 2;
                int idx = (same ? 88 : harmony ? 78 : 55) + (a + b) % 10;
                int left = 50 + (a - b) % 4 * 5;
                String other = SIGNS.get(b);
                m.put("zhishu", "" + idx);
                m.put("bizhong", left + ":" + (100 - left));
                m.put("xiangyue", "" + (idx - 5 + a % 6));
                m.put("tcdj", "" + (idx - 10 + b % 6));
                m.put("lianai", sign + "与" + other + (same ? "同为" + ELEMENTS[e] + "星座，心意相通" : harmony
                        ? "元素相合，彼此成就" : "元素相异，需多包容") + "，相处宜" + TRAITS[f][3] + "。");
                m.put("zhuyi", sign + TRAITS[e][1] + "，" + other + TRAITS[f][1] + "，争执时多给对方空间。");
                return m;
            default:
                return "未知接口";
        }
    }
}
