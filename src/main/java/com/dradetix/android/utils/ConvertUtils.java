/*
 * Stateless helpers for display conversions. Every numeric overload funnels into one private
 * BigDecimal formatter that rounds to a scale, strips trailing zeros and avoids exponent notation.
 * Bad numeric input becomes "0". The same holder also URL-encodes text, applies link spans to
 * TextViews, reads a Retrofit error body without consuming it, pulls a message out of error JSON,
 * and renders a View to a Bitmap.
 */
package com.dradetix.android.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

import retrofit2.Response;

import timber.log.Timber;

/**
 * 数值、文本、视图之间的转换
 */
public class ConvertUtils {

    private ConvertUtils() {
    }

    ///////////////////////////////////////////////////////////////////////////
    // 数值格式化
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 保留至多 scale 位小数（四舍五入），去掉末尾的 0，不用科学计数法，如 format(12.50, 2) 得 "12.5"
     */
    public static String format(double value, int scale) {
        return format(value, scale, true);
    }

    /**
     * @param roundHalfUp true 四舍五入；false 直接舍去多余的位数（如红包金额，不显示比实际多的数）
     */
    public static String format(double value, int scale, boolean roundHalfUp) {
        // BigDecimal.valueOf would throw for NaN or Infinity, so these are mapped to "0" first.
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return "0";
        }
        // valueOf goes through Double.toString, so 0.1 stays 0.1 instead of carrying the binary
        // expansion that new BigDecimal(0.1) would.
        return format(BigDecimal.valueOf(value), scale, roundHalfUp);
    }

    public static String format(Number value, int scale) {
        return format(value, scale, true);
    }

    public static String format(Number value, int scale, boolean roundHalfUp) {
        if (value == null) {
            return "0";
        }
        // A BigDecimal is used as is. Any other Number is converted through its toString, so a
        // Float like 0.1f is read as "0.1" rather than widened to a double. A non-numeric toString
        // falls back to "0".
        if (value instanceof BigDecimal) {
            return format((BigDecimal) value, scale, roundHalfUp);
        }
        return format(value.toString(), scale, roundHalfUp);
    }

    /**
     * 字符串数值，空或无法解析时返回 "0"
     */
    public static String format(String value, int scale) {
        return format(value, scale, true);
    }

    public static String format(String value, int scale, boolean roundHalfUp) {
        if (TextUtils.isEmpty(value)) {
            return "0";
        }
        try {
            return format(new BigDecimal(value.trim()), scale, roundHalfUp);
        } catch (NumberFormatException e) {
            Timber.e(e);
            return "0";
        }
    }

    private static String format(BigDecimal value, int scale, boolean roundHalfUp) {
        // DOWN truncates toward zero. With scale 2, 1.239 gives 1.24 under HALF_UP but 1.23 under
        // DOWN.
        BigDecimal result = value.setScale(scale, roundHalfUp ? RoundingMode.HALF_UP : RoundingMode.DOWN);
        // Any value that rounds to zero, such as 0.004 at scale 2, returns the bare "0".
        if (result.signum() == 0) {
            return "0";
        }
        // stripTrailingZeros alone would turn 100 into 1E+2. toPlainString prints it back as
        // "100".
        return result.stripTrailingZeros().toPlainString();
    }

    /**
     * 关注数、粉丝数等的显示：一万以下原样，一万以上以"w"计，如 12345 得 "1.2w"
     */
    public static String numberConvert(long number) {
        // Negative counts are shown as "0".
        if (number < 10000) {
            return String.valueOf(Math.max(number, 0));
        }
        // Dividing by 10000 and truncating to one decimal gives 12345 → 1.2345 → "1.2w". It also
        // gives 19999 → "1.9w" rather than "2w", and exactly 10000 → "1w" because trailing zeros
        // are stripped.
        return format(number / 10000d, 1, false) + "w";
    }

    /**
     * 未读消息数，最多显示 99，返回值总是可以 Integer.parseInt 的数字
     */
    public static String messageNumberConvert(int number) {
        // Clamps to the range 0..99. For example, -3 gives "0" and 150 gives "99".
        return String.valueOf(Math.max(0, Math.min(number, 99)));
    }

    ///////////////////////////////////////////////////////////////////////////
    // 文本
    ///////////////////////////////////////////////////////////////////////////

    public static String urlencode(String value) {
        // Null becomes an empty string so callers can concatenate the result directly.
        if (value == null) {
            return "";
        }
        try {
            // URLEncoder uses form encoding, so spaces become "+" rather than "%20". UTF-8 is
            // always supported, and the catch falls back to the raw value.
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Timber.e(e);
            return value;
        }
    }

    /**
     * 给 TextView 当前的文字加上可点击的链接（颜色、点击、长按由各 Link 决定）
     */
    public static void stringLinkConvert(TextView textView, List<Link> links) {
        stringLinkConvert(textView, links, true);
    }

    /**
     * @param clickable false 时只设置链接的样式，不改 TextView 的点击处理（如聊天列表里的提示行）
     */
    public static void stringLinkConvert(TextView textView, List<Link> links, boolean clickable) {
        // Without a TextView or any links, the TextView is left untouched.
        if (textView == null || links == null || links.isEmpty()) {
            return;
        }
        if (clickable) {
            // The library applies the links to the TextView itself, including its touch handling.
            LinkBuilder.on(textView).addLinks(links).build();
        } else {
            // Only a styled CharSequence is built and set. The TextView's existing movement method
            // and click handling stay as they were.
            CharSequence text = LinkBuilder.from(textView.getContext(), textView.getText())
                    .addLinks(links).build();
            textView.setText(text);
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 网络
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 读取错误响应体的文字，不消耗响应体（可再次读取）
     */
    public static String getResponseBodyString(Response<?> response) throws java.io.IOException {
        // Only the error body is read, so a successful response, whose error body is null, gives
        // "".
        ResponseBody body = response.errorBody();
        if (body == null) {
            return "";
        }
        BufferedSource source = body.source();
        // Requesting Long.MAX_VALUE bytes makes the source buffer the whole body in memory.
        source.request(Long.MAX_VALUE);
        Buffer buffer = source.buffer();
        Charset charset = StandardCharsets.UTF_8;
        MediaType contentType = body.contentType();
        // The charset comes from Content-Type when present, otherwise UTF-8.
        if (contentType != null && contentType.charset() != null) {
            charset = contentType.charset();
        }
        // Reading from a clone leaves the original buffer's bytes in place, so later readers of
        // the error body still see the full content.
        return buffer.clone().readString(charset);
    }

    /**
     * 从错误响应的 JSON 中取出提示语：message、msg 或 error，或 errors 里的第一条；取不到返回 null
     */
    public static String praseErrorMessage(String json) {
        // Empty input, a non-object JSON value and parse errors all return null. Parse errors are
        // also logged.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JsonElement element = JsonParser.parseString(json);
            if (!element.isJsonObject()) {
                return null;
            }
            JsonObject object = element.getAsJsonObject();
            // Keys are tried in a fixed order, and an empty value moves on to the next key. For
            // example, {"message":"","msg":"bad"} gives "bad", and a numeric {"message":404} gives
            // "404".
            for (String key : new String[]{"message", "msg", "error"}) {
                String message = firstString(object.get(key));
                if (!TextUtils.isEmpty(message)) {
                    return message;
                }
            }
            // "errors" may be nested. For example, {"errors":{"phone":["invalid"]}} gives
            // "invalid" through the recursion in firstString.
            return firstString(object.get("errors"));
        } catch (Exception e) {
            Timber.e(e);
            return null;
        }
    }

    /**
     * Depth-first search that returns the first non-empty primitive as text. Arrays are walked in
     * order, and objects in their entry order. An empty array or object gives null.
     */
    private static String firstString(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonPrimitive()) {
            return element.getAsString();
        }
        if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (JsonElement item : array) {
                String value = firstString(item);
                if (!TextUtils.isEmpty(value)) {
                    return value;
                }
            }
            return null;
        }
        for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
            String value = firstString(entry.getValue());
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return null;
    }

    ///////////////////////////////////////////////////////////////////////////
    // 视图
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 把视图按它在屏幕上的大小画成 Bitmap（分享卡片、邀请海报）
     */
    public static Bitmap view2Bitmap(View view) {
        // The bitmap uses the view's current width and height, so the view must already be laid
        // out. Bitmap.createBitmap rejects zero dimensions.
        if (view == null) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A view without a background is drawn onto white, so transparent areas come out white
        // instead of transparent.
        if (view.getBackground() == null) {
            canvas.drawColor(android.graphics.Color.WHITE);
        }
        view.draw(canvas);
        return bitmap;
    }
}
