/*
 * Turns the map that AuthTask.authV2 returns into fields. The three raw entries are kept as given.
 * The result string is split on '&' into key=value pairs, and only result_code and auth_code are
 * kept from it. All parsing happens once in the constructor, so the getters just hand back what it
 * found.
 */
package com.xz.easyscanner.module.subscribe.api.subsapibean;

import android.text.TextUtils;

import java.util.Map;

/**
 * The answer of AuthTask.authV2: resultStatus ("9000" done) and the result string
 * "key=value&key=value", whose result_code ("200" signed in) and auth_code this class reads.
 * With removeBrackets, values written as "..." or {...} lose their outer pair.
 */
public class AuthResult {
    private final String resultStatus;
    private final String memo;
    private final String result;
    private String resultCode;
    private String authCode;

    /**
     * A null map leaves every field null, and an empty result leaves resultCode and authCode null.
     * Example: result_code=200&auth_code="abc" with removeBrackets gives resultCode 200 and
     * authCode abc.
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            resultStatus = null;
            memo = null;
            result = null;
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        memo = rawResult.get("memo");
        result = rawResult.get("result");
        if (TextUtils.isEmpty(result)) return;
        for (String pair : result.split("&")) {
            // Only the first '=' splits a pair, so a value may itself hold '='. A pair without one
            // is skipped, and a repeated key keeps its last value.
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            String key = pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            if (removeBrackets) value = removeBrackets(value);
            if (key.equals("result_code")) {
                resultCode = value;
            } else if (key.equals("auth_code")) {
                authCode = value;
            }
        }
    }

    /**
     * One outer pair is stripped only when both ends match and there are at least two chars, so a
     * lone quote stays as it is.
     */
    private static String removeBrackets(String value) {
        if (value.length() >= 2 && ((value.startsWith("\"") && value.endsWith("\""))
                || (value.startsWith("{") && value.endsWith("}")))) {
            return value.substring(1, value.length() - 1);
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
