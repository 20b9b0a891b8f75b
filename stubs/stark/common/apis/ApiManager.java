// Stands in for the maker's horoscope API client (not served): calls ConstServer over HTTP through app.net.
package stark.common.apis;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.net.CallServerInterceptor;
import app.net.ExchangeInterceptor;
import app.net.Transmitter;
import callback.ApiCallback;
import h1.RealInterceptorChain;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stark.common.apis.base.ConstInfoBean;
import stark.common.apis.base.ConstMonthBean;
import stark.common.apis.base.ConstPairBean;
import stark.common.apis.base.ConstTodayBean;
import stark.common.apis.base.ConstWeekBean;
import stark.common.apis.base.ConstYearBean;

public class ApiManager {
    private static final ApiManager API = new ApiManager();
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static ApiManager constApi() {
        return API;
    }

    public void getConstToday(Object owner, String sign, ApiCallback cb) {
        call("today", sign, null, ConstTodayBean.class, cb);
    }

    public void getConstWeek(Object owner, String sign, ApiCallback cb) {
        call("week", sign, null, ConstWeekBean.class, cb);
    }

    public void getConstMonth(Object owner, String sign, ApiCallback cb) {
        call("month", sign, null, ConstMonthBean.class, cb);
    }

    public void getConstYear(Object owner, String sign, ApiCallback cb) {
        call("year", sign, null, ConstYearBean.class, cb);
    }

    public void getConstInfo(Object owner, String sign, ApiCallback cb) {
        call("info", sign, null, ConstInfoBean.class, cb);
    }

    public void getConstPairInfo(Object owner, String sign1, String sign2, ApiCallback cb) {
        call("pair", sign1, sign2, ConstPairBean.class, cb);
    }

    private void call(String path, String sign, String other, Class<?> type, ApiCallback cb) {
        EXECUTOR.execute(() -> fetch(path, sign, other, type, cb));
    }

    /** Runs on a worker: GET <const.api.url>/path?name=sign[&other=other] through the chain. */
    private void fetch(String path, String sign, String other, Class<?> type, ApiCallback cb) {
        HttpUrl.Builder url = HttpUrl.get(System.getProperty("const.api.url")).newBuilder()
                .addPathSegment(path).addQueryParameter("name", sign);
        if (other != null) url.addQueryParameter("other", other);
        Request request = new Request.Builder().url(url.build()).build();
        Transmitter transmitter = new Transmitter(CLIENT, CLIENT.newCall(request));
        transmitter.prepareToConnect(request);
        try (Response response = new RealInterceptorChain(Arrays.asList(ExchangeInterceptor.INSTANCE,
                new CallServerInterceptor()), transmitter, null, 0, request).proceed(request)) {
            boolean ok = response.isSuccessful();
            post(cb, ok, ok ? "success" : response.body().string(),
                    ok ? new Gson().fromJson(response.body().charStream(), type) : null);
        } catch (IOException | RuntimeException e) {
            post(cb, false, e.getMessage(), null);
        }
    }

    private static void post(ApiCallback cb, boolean success, String msg, Object data) {
        new Handler(Looper.getMainLooper()).post(() -> cb.onResult(success, msg, data));
    }
}
