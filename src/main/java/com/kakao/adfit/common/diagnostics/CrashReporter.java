/*
 * Files crash reports built from the SessionInfo: with a network connection it POSTs them through
 * Volley, otherwise it keeps them in CrashStore under crash_info.xml. init has to run first
 * because it sets context, session and crashStore, which report, saveReport and clearStoredCrash
 * use. Calling report with null resends the stored report when online; a successful response
 * deletes the stored copy and an error response saves the report again.
 */
package com.kakao.adfit.common.diagnostics;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.text.format.Time;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.kakao.adfit.ads.RequestQueues;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * App Crash 보고
 */
final public class CrashReporter {
    public static final String REPORT_URL = "https://reports.example/api/put/REPORT_KEY";
    public static final String CRASH_INFO_FILE = "crash_info.xml";
    public static final CrashReporter INSTANCE = new CrashReporter();

    public boolean initialized = false;
    public boolean enabled = false;
    public Context context;
    public SessionInfo session = null;
    public CrashStore crashStore = null;

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    /**
     * 초기화
     */
    public void init(Context context) {
        // Runs only once; a null context leaves it uninitialized, and installHandler then does
        // nothing.
        if (initialized) return;
        if (context == null) return;

        this.context = context;
        Time time = new Time();
        time.setToNow();

        session = new SessionInfo(this.context, time);
        crashStore = new CrashStore(this.context);
        initialized = true;
    }

    public void enable() {
        enabled = true;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void installHandler() {
        if (!initialized) return;
        CrashHandler.getInstance().install(this.context);
    }

    public void clearStoredCrash() {
        crashStore.delete(CRASH_INFO_FILE);
    }

    public SessionInfo getSession() {
        return session;
    }

    /**
     * 리포트문 저장
     */
    public void saveReport(CrashReport report) {
        // 리포트필드내 서비스정보가 있는 경우만 처리
        if (report.get(ReportField.SERVICE) != null) {
            crashStore.save(report, CRASH_INFO_FILE);
        }
    }

    /**
     * Crash 서버 전송 또는 파일 저장
     */
    public void report(CrashReport report) {
        // 단말 네트워크 연결 상태 체크
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when the device has no active network, which takes the store-only branch.
        NetworkInfo active = connectivityManager.getActiveNetworkInfo();

        if (active == null || !active.isConnected()) {
            // Offline with a null report there is nothing to do: stored reports wait for a later
            // online call.
            if (report != null) {
                getInstance().saveReport(report);
            }
        } else {
            // 현재 직전 내용이 없으면 저장된 오류내용 가져옴.
            if (report == null) {
                // Deleted before sending; if the send fails, the error listener saves it again.
                report = crashStore.load(CRASH_INFO_FILE);

                // 오류내용이 없으면 경과 종료
                if (report == null) return;

                // 전송을 시도하므로 저장된 파일은 삭제
                crashStore.delete(CRASH_INFO_FILE);
            } else {
                // Kept on disk until the server takes it, because a crashing process can die
                // before the queued send below runs.
                getInstance().saveReport(report);
            }

            // 서비스 정보가 없으면 전송하지 않음
            if (report.getValue(ReportField.SERVICE) == null) return;

            // Copied into an effectively final local so the anonymous Runnable can capture it.
            CrashReport finalReport = report;
            // Sends off the calling thread.
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    sendToServer(finalReport);
                }
            });
        }
    }

    /**
     * 서버에 오류 메세지 전달
     */
    private void sendToServer(CrashReport report) {
        StringRequest request = new StringRequest(
                1, // POST
                REPORT_URL,
                new Response.Listener<String>() {

                    /**
                     * response 성공 - 전송된 내용은 저장해 둘 필요가 없으므로 삭제
                     */
                    @Override
                    public void onResponse(String response) {
                        CrashReporter.getInstance().clearStoredCrash();
                    }
                },
                new Response.ErrorListener() {

                    /**
                     * response 실패 처리 - 다음 전송을 위해 저장
                     */
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        CrashReporter.getInstance().saveReport(report);
                    }
                }) {

            @Override
            public String getBodyContentType() {
                return "application/x-www-form-urlencoded; charset=UTF-8";
            }

            /**
             * 전송 파라미터
             */
            @Override
            public Map<String, String> getParams() {
                // The report is cast to EnumMap, so CrashReport must be an EnumMap of ReportField
                // to String; every field except REFERER becomes a form parameter.
                Map<String, String> map = CrashReporter.toHashMap((EnumMap) report);
                return map;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> map = new HashMap<>();
                map.put("User-Agent", CrashReporter.getUserAgent());
                map.put("Content-Type", "application/x-www-form-urlencoded;");

                // REFERER 값이 있으면 헤더에 추가
                if (report.getValue(ReportField.REFERER) != null) {
                    // REFERER travels only as this header, because toStringMap leaves it out of
                    // the body.
                    map.put("REFERER", report.getValue(ReportField.REFERER));
                }
                return map;
            }
        };

        // global request queue를 CrashReport용 client로 사용한다.
        RequestQueues.getInstance(getInstance().context).add(request);

    }

    public static String getUserAgent() {
        return buildUserAgent();
    }

    public static String buildUserAgent() {
        // The suffix joins language and country with a dash, for example an en_US locale gives
        // "en-US", and a locale with no country gives "en-".
        return String.format(
                "MobileReportLibrary (Linux; U; Android %s; %s-%s)",
                Build.VERSION.RELEASE,
                Locale.getDefault().getLanguage(),
                Locale.getDefault().getCountry()
        );
    }

    /**
     * REFERER를 제외한 필드를 소문자 키의 문자열 맵으로 변환
     */
    public static HashMap<String, String> toStringMap(EnumMap<ReportField, String> enumMap) {
        HashMap<String, String> ret = new HashMap<>();
        for (Map.Entry e : enumMap.entrySet()) {
            // Skipped here because it is sent as a header instead.
            if (e.getKey() == ReportField.REFERER) continue;
            // Locale.ROOT keeps lowercasing independent of the device locale, so a key whose
            // toString is SERVICE always becomes "service".
            String key = e.getKey().toString().toLowerCase(Locale.ROOT);
            Object value = e.getValue();
            // Null values are sent as empty strings rather than omitted.
            if (value == null) value = "";
            ret.put(key, value.toString());
        }
        return ret;
    }

    public static HashMap toHashMap(EnumMap enumMap) {
        return toStringMap(enumMap);
    }

}
