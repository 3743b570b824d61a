/*
 * Maps chat expression codes of the form [em:N] to drawable resources, draws them inline as image
 * spans, and measures text in which each code counts as a fixed number of width units. A general,
 * a small and a big set are each kept as parallel resource-id and code arrays. The static
 * initializer turns these once into bean lists and code-to-resource maps, which the getters hand
 * out. The measuring helpers share one [em:digits] pattern, and the gap between a code's raw
 * length and its width units widens input limits here and in InputUtil. createExpressionSpannable
 * walks the text through appendExpressionSpans or appendExpressionSpansScaled, which look each
 * code up in the maps and recurse past every span they set, while deleteExpression can remove a
 * whole code before an EditText cursor.
 */
package com.cydero.m95xiu.live2.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.widget.EditText;

import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.ImageHelper;
import com.welraro.android.sdk.util.XiuLog;
import com.cydero.library.baselive.R;
import com.cydero.m95xiu.live2.bean.ExpressionBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ExpressionUtil {
    /**
     * Entry i pairs with bigExpressionCodes[i]; an id with no code at its index gets a bean
     * without a name and no map entry.
     */
    public static final int[] bigExpressionIds;
    /**
     * Paired by index with smallExpressionCodes; the small builders index the codes by this
     * array's length, so the codes array may not be shorter.
     */
    public static final int[] smallExpressionIds;

    public static final String[] bigExpressionCodes;
    public static final String[] smallExpressionCodes;

    /**
     * Built once in the static block; getBigExpressionBeans hands out this same list, so a change
     * one caller makes to it is seen by every later caller.
     */
    private static ArrayList<ExpressionBean> bigExpressionBeans;
    private static final HashMap<String, Integer> bigExpressionIdMap;

    private static final List<ExpressionBean> smallExpressionBeans;
    private static final HashMap<String, Integer> smallExpressionIdMap;

    /**
     * Paired by index with expressionCodes; the first entry is the same drawable as the first
     * small expression and is the one getVisibleExpressionBeans leaves out.
     */
    public static final int[] expressionResIds = new int[] {
            R.drawable.xemo_54,
            R.drawable.xemo_0,
            R.drawable.xemo_1,
            R.drawable.xemo_2,
            R.drawable.xemo_3,
            R.drawable.xemo_4,
            R.drawable.xemo_5,
            R.drawable.xemo_6,
            R.drawable.xemo_7,
            R.drawable.xemo_8,
            R.drawable.xemo_9,
            R.drawable.xemo_10,
            R.drawable.xemo_11,
            R.drawable.xemo_12,
            R.drawable.xemo_13,
            R.drawable.xemo_14,
            R.drawable.xemo_15,
            R.drawable.xemo_16,
            R.drawable.xemo_17,
            R.drawable.xemo_18,
            R.drawable.xemo_19,
            R.drawable.xemo_20,
            R.drawable.xemo_21,
            R.drawable.xemo_22,
            R.drawable.xemo_23,
            R.drawable.xemo_24,
            R.drawable.xemo_25,
            R.drawable.xemo_26,
            R.drawable.xemo_27,
            R.drawable.xemo_28,
            R.drawable.xemo_29,
            R.drawable.xemo_30,
            R.drawable.xemo_31,
            R.drawable.xemo_32,
            R.drawable.xemo_33,
            R.drawable.xemo_34,
            R.drawable.xemo_35,
            R.drawable.xemo_36,
            R.drawable.xemo_37,
            R.drawable.xemo_38,
            R.drawable.xemo_39,
            R.drawable.xemo_40,
            R.drawable.xemo_41,
            R.drawable.xemo_42,
            R.drawable.xemo_43,
            R.drawable.xemo_44,
            R.drawable.xemo_45,
            R.drawable.xemo_46,
            R.drawable.xemo_47,
            R.drawable.xemo_48,
            R.drawable.xemo_49,
            R.drawable.xemo_50,
            R.drawable.xemo_51,
            R.drawable.xemo_52,
            R.drawable.xemo_53,
            R.drawable.xemo_81,
            R.drawable.xemo_82,
            R.drawable.xemo_83,
            R.drawable.xemo_84,
            R.drawable.xemo_85};

    /**
     * [em:54] also appears as the first small code, but appendExpressionSpans tries
     * expressionIdMap first, so it resolves from this set.
     */
    public static final String[] expressionCodes = new String[] {
            "[em:54]",
            "[em:0]",
            "[em:1]",
            "[em:2]",
            "[em:3]",
            "[em:4]",
            "[em:5]",
            "[em:6]",
            "[em:7]",
            "[em:8]",
            "[em:9]",
            "[em:10]",
            "[em:11]",
            "[em:12]",
            "[em:13]",
            "[em:14]",
            "[em:15]",
            "[em:16]",
            "[em:17]",
            "[em:18]",
            "[em:19]",
            "[em:20]",
            "[em:21]",
            "[em:22]",
            "[em:23]",
            "[em:24]",
            "[em:25]",
            "[em:26]",
            "[em:27]",
            "[em:28]",
            "[em:29]",
            "[em:30]",
            "[em:31]",
            "[em:32]",
            "[em:33]",
            "[em:34]",
            "[em:35]",
            "[em:36]",
            "[em:37]",
            "[em:38]",
            "[em:39]",
            "[em:40]",
            "[em:41]",
            "[em:42]",
            "[em:43]",
            "[em:44]",
            "[em:45]",
            "[em:46]",
            "[em:47]",
            "[em:48]",
            "[em:49]",
            "[em:50]",
            "[em:51]",
            "[em:52]",
            "[em:53]",
            "[em:81]",
            "[em:82]",
            "[em:83]",
            "[em:84]",
            "[em:85]"
    };


    /**
     * These are built from expressionResIds and expressionCodes, which are field initializers
     * written before the static block; Java runs static initializers in textual order, so both
     * arrays are already set when the builders run.
     */
    private static final List<ExpressionBean> expressionBeans;
    private static final HashMap<String, Integer> expressionIdMap;

    static {
        smallExpressionIds =
                new int[]{
                        R.drawable.xemo_54,
                        R.drawable.xemo_55,
                        R.drawable.xemo_56,
                        R.drawable.xemo_57,
                        R.drawable.xemo_58,
                        R.drawable.xemo_59,
                };
        bigExpressionIds =
                new int[]{
                        R.drawable.xemo_60,
                        R.drawable.xemo_61,
                        R.drawable.xemo_62,
                        R.drawable.xemo_63,
                        R.drawable.xemo_64,
                        R.drawable.xemo_65,
                        R.drawable.xemo_66,
                        R.drawable.xemo_67,
                        R.drawable.xemo_68,
                        R.drawable.xemo_69,
                };

        smallExpressionCodes =
                new String[]{
                        "[em:54]",
                        "[em:55]",
                        "[em:56]",
                        "[em:57]",
                        "[em:58]",
                        "[em:59]",
                };

        bigExpressionCodes =
                new String[]{
                        "[em:60]",
                        "[em:61]",
                        "[em:62]",
                        "[em:63]",
                        "[em:64]",
                        "[em:65]",
                        "[em:66]",
                        "[em:67]",
                        "[em:68]",
                        "[em:69]",
                };

        // The builders read the arrays assigned above in this block, so these calls have to stay
        // after them.
        bigExpressionBeans = buildBigExpressionBeans();
        bigExpressionIdMap = buildBigExpressionIdMap();

        smallExpressionBeans = buildSmallExpressionBeans();
        smallExpressionIdMap = buildSmallExpressionIdMap();
        expressionBeans = buildExpressionBeans();
        expressionIdMap = buildExpressionIdMap();
    }

    /**
     * Sets type 1 on every bean and gives it a name only when a code exists at the same index.
     */
    private static ArrayList<ExpressionBean> buildBigExpressionBeans() {
        ArrayList<ExpressionBean> bigExpressionBeans = new ArrayList<>();
        for (int i = 0; i < bigExpressionIds.length; i++) {
            ExpressionBean bean = new ExpressionBean();
            bean.setType(1);
            bean.setId(bigExpressionIds[i]);
            if (i < bigExpressionCodes.length) {
                bean.setName(bigExpressionCodes[i]);
            }
            bigExpressionBeans.add(bean);
        }
        return bigExpressionBeans;
    }

    /**
     * Returns the shared list itself, or a new empty list if the field is null.
     */
    public static ArrayList<ExpressionBean> getBigExpressionBeans() {
        return bigExpressionBeans == null ? new ArrayList<>() : bigExpressionBeans;
    }

    private static HashMap<String, Integer> buildBigExpressionIdMap() {
        HashMap<String, Integer> idMap = new HashMap<>();
        for (int i = 0; i < bigExpressionIds.length; i++) {
            if (i < bigExpressionCodes.length) {
                idMap.put(bigExpressionCodes[i], bigExpressionIds[i]);
            }
        }
        return idMap;
    }

    public static final HashMap<String, Integer> getBigExpressionIdMap() {
        return bigExpressionIdMap == null ? new HashMap<>() : bigExpressionIdMap;
    }

    /**
     * Unlike the big builder, this indexes smallExpressionCodes without a bounds check, so a
     * shorter codes array would make class initialization fail.
     */
    private static HashMap<String, Integer> buildSmallExpressionIdMap() {
        HashMap<String, Integer> idMap = new HashMap<>();
        for (int i = 0; i < smallExpressionIds.length; i++) {
            idMap.put(smallExpressionCodes[i], smallExpressionIds[i]);
        }
        return idMap;
    }

    public static final HashMap<String, Integer> getSmallExpressionIdMap() {
        return smallExpressionIdMap == null ? new HashMap<>() : smallExpressionIdMap;
    }

    /**
     * Beans here get a name and an id, but no type is set, unlike the big beans.
     */
    private static List<ExpressionBean> buildSmallExpressionBeans() {
        List<ExpressionBean> expressionBeans = new ArrayList<>();
        for (int i = 0; i < smallExpressionIds.length; i++) {
            ExpressionBean bean = new ExpressionBean();
            bean.setName(smallExpressionCodes[i]);
            bean.setId(smallExpressionIds[i]);
            expressionBeans.add(bean);
        }
        return expressionBeans;
    }

    /**
     * Exact-match linear scan over the ten big codes; appendExpressionSpans uses it to pick which
     * sizes to decode with.
     */
    private static final boolean isBigExpressionCode(String code) {
        for (String c : bigExpressionCodes) {
            if (c.equals(code)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Subtracts the combined length of every [em:digits] match from the text length: "hi[em:3]" is
     * 8 chars minus 6 for the code, giving 2. Any digit run matches, whether or not it is a known
     * code, and null or empty text gives 0.
     */
    public static int getTextLengthExcludingExpressions(String text) {
        int totalLength = 0;
        if (null != text && text.length() > 0) {
            Pattern pattern = Pattern.compile("\\[em:\\d+]");

            Matcher matcher = pattern.matcher(text);

            while (matcher.find()) {
                String key = matcher.group();
                totalLength += key.length();
            }

            return text.length() - totalLength;
        } else {
            return 0;
        }
    }

    /**
     * Counts non-overlapping [em:digits] matches; null or empty text gives 0.
     */
    public static int countExpressions(String text) {
        int count = 0;
        if (null == text || text.length() <= 0) {
            return count;
        }

        Pattern pattern = Pattern.compile("\\[em:\\d+]");

        Matcher matcher = pattern.matcher(text);

        while (matcher.find()) {
            count++;
        }

        return count;
    }

    /**
     * Counts each code as 3 width units.
     */
    public static int getDefaultExpressionWidth(String text) {
        return getExpressionWidth(text, 3);
    }

    /**
     * Match count times expressionWidth: "[em:3][em:12]" with width 3 gives 2 × 3 = 6. Null or
     * empty text gives 0.
     */
    public static int getExpressionWidth(String text, int expressionWidth) {
        int width = 0;
        if (null != text && text.length() > 0) {
            Pattern pattern = Pattern.compile("\\[em:\\d+]");

            Matcher matcher = pattern.matcher(text);

            while (matcher.find()) {
                width++;
            }

            width *= expressionWidth;

            return width;
        } else {
            return width;
        }
    }

    /**
     * Start index of the last match, or -1 when there is none or the text is null or empty;
     * deleteExpression calls it on the text before the cursor.
     */
    public static int findLastExpressionStart(String text) {
        int lastStart = -1;
        if (null == text || text.length() <= 0) {
            return lastStart;
        }

        Pattern pattern = Pattern.compile("\\[em:\\d+]");

        Matcher matcher = pattern.matcher(text);

        while (matcher.find()) {
            lastStart = matcher.start();
        }

        return lastStart;
    }

    /**
     * Sum of the matched code lengths: "[em:3][em:12]" gives 6 + 7 = 13.
     */
    public static int getExpressionCodeTotalLength(String text) {
        int expressionCodeTotalLength = 0;
        if (null == text || text.length() <= 0) {
            return 0;
        }

        Pattern pattern = Pattern.compile("\\[em:\\d+]");

        Matcher matcher = pattern.matcher(text);

        while (matcher.find()) {
            expressionCodeTotalLength += matcher.group().length();
        }

        return expressionCodeTotalLength;
    }

    /**
     * Display length in which each code counts expressionWidth units and every other char counts
     * one: "hi[em:3]" with width 3 gives 3 + 2 = 5.
     */
    public static int getTotalExpressionWidth(String text, int expressionWidth) {
        return getExpressionWidth(text, expressionWidth) + getTextLengthExcludingExpressions(text);
    }

    /**
     * Absolute gap between the codes' raw length and their width units; for "hi[em:3]" with width
     * 3 this is 6 - 3 = 3. Callers add it to a raw-length limit so that each code costs only
     * expressionWidth. The shortest code, "[em:0]", is 6 chars, so a width below 6 always makes
     * the first difference positive.
     */
    public static int getExpressionWidthDiff(String text, int expressionWidth) {
        int diff = getExpressionCodeTotalLength(text) - getExpressionWidth(text, expressionWidth);
        if (diff > 0) {
            return diff;
        } else {
            return getExpressionWidth(text, expressionWidth) - getExpressionCodeTotalLength(text);
        }
    }

    /**
     * Same as limitTextLengthWithUnit with 3 units per code.
     */
    public static int limitTextLength(EditText editText, int textLimiteLength) {
        return limitTextLengthWithUnit(editText, textLimiteLength, 3);
    }

    /**
     * Raises textLimiteLength by the code gap of the current text and installs the result with a
     * fixed character pattern through ApplicationUtil.setInputFilter. For a limit of 10, text
     * "hi[em:3]" and unit 3, this gives 10 + 3 = 13. The value reflects the text at call time, so
     * codes typed later only count once this is called again.
     */
    public static int limitTextLengthWithUnit(EditText editText, int textLimiteLength, int otherCountMethod) {
        int diff = getExpressionWidthDiff(editText.getText().toString(), otherCountMethod);
        int expressionDiff = textLimiteLength + diff;
        ApplicationUtil.setInputFilter(editText, "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]|[\ud83e\udd10-\ud83e\udd17]|[\u2b50]", expressionDiff);
        return expressionDiff;
    }

    /**
     * Backspace that can remove a whole expression code. The cursor is the selection start, and at
     * 0 nothing happens. When the char before the cursor is "]" and the text from the last code
     * start up to the cursor is exactly one code, that code is deleted; otherwise a single char is
     * deleted. expressionBean and its name must be non-null whenever the cursor is past 0.
     */
    public static void deleteExpression(EditText editText, ExpressionBean expressionBean) {
        int end = editText.getSelectionStart();
        int count = 1;
        if (end > 0) {
            String lastText = "";
            int len = expressionBean.getName().length();
            lastText = editText.getText().toString().substring(end - 1, end);
            boolean delete_expression_flag = false;
            if (lastText.equals("]")) {//means that the cursor is about to delete an expression code
                //last expression code start position
                int lastExpressionStart = findLastExpressionStart(editText.getText().toString().substring(0, end));
                if (lastExpressionStart > -1 && editText.getText().toString().substring(lastExpressionStart, end).matches("\\[em:\\d+]")) {//means that there is an expression right before the cursor
                    // len comes from the passed bean, not from the code found. For "xx[em:3]" with
                    // the cursor at 8 and a 7-char name, 8 > 7 and 8 - 7 = 1 is below the start 2,
                    // so only the "]" is removed.
                    if (end <= len) { //means that the text before the cursor is an expression code
                        editText.getText().delete(lastExpressionStart, end);
                        delete_expression_flag = true;
                    } else if (end - len >= lastExpressionStart) { //means that the cursor section intercepts the text between the last expression start position and the before-cursor text
                        editText.getText().delete(lastExpressionStart, end);
                        delete_expression_flag = true;
                    }
                }
            }

            if (!delete_expression_flag) {
                editText.getText().delete(end - count, end);
            }
        }
    }

    /**
     * Pairs the two general arrays by index; if expressionCodes were shorter than
     * expressionResIds, class initialization would fail here.
     */
    private static List<ExpressionBean> buildExpressionBeans() {
        List<ExpressionBean> expressionBeans = new ArrayList<>();
        for (int i = 0; i < expressionResIds.length; i++) {
            ExpressionBean entity = new ExpressionBean();
            entity.setName(expressionCodes[i]);
            entity.setId(expressionResIds[i]);
            expressionBeans.add(entity);
        }
        return expressionBeans;
    }

    private static HashMap<String, Integer> buildExpressionIdMap() {
        HashMap<String, Integer> idMap = new HashMap<>();
        for (int i = 0; i < expressionResIds.length; i++) {
            idMap.put(expressionCodes[i], expressionResIds[i]);
        }
        return idMap;
    }

    /**
     * Builds a new list on each call and skips the single xemo_54 entry, so it holds one bean
     * fewer than getExpressionBeanList.
     */
    public static final List<ExpressionBean> getVisibleExpressionBeans() {
        List<ExpressionBean> beans = new ArrayList<>();
        for (int i = 0; i < expressionResIds.length; i++) {
            ExpressionBean entity = new ExpressionBean();
            if (expressionResIds[i] == R.drawable.xemo_54) {
                continue;
            }
            entity.setName(expressionCodes[i]);
            entity.setId(expressionResIds[i]);
            beans.add(entity);
        }
        return beans;
    }

    public static final List<ExpressionBean> getExpressionBeanList() {
        return expressionBeans == null ? new ArrayList<>() : expressionBeans;
    }

    public static final HashMap<String, Integer> getExpressionIdMap() {
        return expressionIdMap == null ? new HashMap<>() : expressionIdMap;
    }

    /**
     * Takes both the normal and the big image sizes from AdapterUtil.
     */
    public static SpannableString createExpressionSpannable(Context context, String text) {
        return createExpressionSpannable(context, text, AdapterUtil.faceW, AdapterUtil.faceWCopy, AdapterUtil.vipFaceW, AdapterUtil.vipFaceWAgain);
    }

    /**
     * Spans every recognized code at width × wCopy, and big codes at vipFaceW × vipFaceWAgain. The
     * pattern ignores case but the map keys are lowercase, so "[EM:3]" matches yet finds no
     * resource and stays as text. Any exception while spanning is logged, and the result is then
     * empty rather than the plain text.
     */
    public static SpannableString createExpressionSpannable(Context context, String text, int width, int wCopy, int vipFaceW, int vipFaceWAgain) {
        if (TextUtils.isEmpty(text)) return new SpannableString("");

        SpannableString sContent = new SpannableString(text);

        Pattern pattern = Pattern.compile("\\[em:(\\d+)\\]", Pattern.CASE_INSENSITIVE);

        try {
            appendExpressionSpans(context, sContent, pattern, 0, width, wCopy, vipFaceW, vipFaceWAgain);
        } catch (Exception e) {
            XiuLog.error("dealExpression", e.getMessage());
            return new SpannableString("");
        }

        return sContent;
    }

    /**
     * Same empty-input and failure handling as the overload above, but the spans come from
     * appendExpressionSpansScaled.
     */
    public static SpannableString createExpressionSpannable(Context context, String text, int addW, int addH) {
        if (TextUtils.isEmpty(text)) return new SpannableString("");

        SpannableString sContent = new SpannableString(text);

        Pattern pattern = Pattern.compile("\\[em:(\\d+)\\]", Pattern.CASE_INSENSITIVE);

        try {
            appendExpressionSpansScaled(context, sContent, pattern, 0, addW, addH);
        } catch (Exception e) {
            XiuLog.error("dealExpression", e.getMessage());
            return new SpannableString("");
        }

        return sContent;
    }

    /**
     * Sets one span per call and recurses for the rest. A new matcher scans from index 0 and skips
     * matches that start before starPoint. The first code found in the general, small or big map
     * (tried in that order) gets a span, and codes found in none are passed over. The call then
     * recurses from that code's end and breaks, so recursion depth grows by one per recognized
     * code and every level rescans from the start.
     */
    public static void appendExpressionSpans(Context context, SpannableString sContent, Pattern pattern, int starPoint, int width, int wCopy, int vipFaceW, int vipFaceWAgain) throws Exception {
        Matcher matcher = pattern.matcher(sContent);

        String key = "";

        while (matcher.find()) {
            key = matcher.group();
            if (matcher.start() < starPoint) {
                continue;
            }
            int resId = getExpressionIdMap().get(key) == null ? 0 : getExpressionIdMap().get(key);
            if (resId == 0) {
                resId = getSmallExpressionIdMap().get(key) == null ? 0 : getSmallExpressionIdMap().get(key);
            }
            if (resId == 0) {
                resId = getBigExpressionIdMap().get(key) == null ? 0 : getBigExpressionIdMap().get(key);
            }
            if (resId == 0) {
                continue;
            }


            ImageSpan span = null;
            // Big codes are sampled at the AdapterUtil sizes and then center-cropped to the
            // vipFaceW × vipFaceWAgain passed in; other codes use width × wCopy for both steps.
            if (isBigExpressionCode(key)) {
                Bitmap bmp = ImageHelper.decodeSampledBitmap(context.getResources(), resId, AdapterUtil.vipFaceW, AdapterUtil.vipFaceWAgain);
                Bitmap resizeBmp = ThumbnailUtils.extractThumbnail(bmp, vipFaceW, vipFaceWAgain);
                span = SpannableUtil.createBitmapSpan(context, resizeBmp, 1);
            } else {
                Bitmap bmp = ImageHelper.decodeSampledBitmap(context.getResources(), resId, width, wCopy);
                Bitmap resizeBmp = ThumbnailUtils.extractThumbnail(bmp, width, wCopy);
                span = SpannableUtil.createBitmapSpan(context, resizeBmp, 1);
            }


            int start = matcher.start();
            int end = start + key.length();
            // SPAN_INCLUSIVE_EXCLUSIVE lets text inserted at the code's start join the span, but
            // not text inserted at its end.
            sContent.setSpan(span, matcher.start(), end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // A code that ends the string leaves nothing to scan, so no recursive call is made.
            if (end < sContent.length()) {
                appendExpressionSpans(context, sContent, pattern, end, width, wCopy, vipFaceW, vipFaceWAgain);
            }
            break;
        }
    }

    /**
     * Handles only the first recognized code itself, checking the general map and then the big map
     * but not the small map. It decodes the full resource and stretches it to exactly addW × addH,
     * whatever its aspect ratio.
     */
    private static void appendExpressionSpansScaled(Context context, SpannableString sContent, Pattern pattern, int starPoint, int addW, int addH) throws Exception {
        Matcher matcher = pattern.matcher(sContent);

        String key = "";

        while (matcher.find()) {
            key = matcher.group();
            if (matcher.start() < starPoint) {
                continue;
            }
            int resId = getExpressionIdMap().get(key) == null ? 0 : getExpressionIdMap().get(key);

            if (resId == 0) {
                resId = getBigExpressionIdMap().get(key) == null ? 0 : getBigExpressionIdMap().get(key);
            }
            if (resId == 0) {
                continue;
            }
            ImageSpan span = null;
            Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), resId);
            bmp = Bitmap.createScaledBitmap(bmp, addW, addH, true);

            span = SpannableUtil.createBitmapSpan(context, bmp, 1);

            int end = matcher.start() + key.length();

            sContent.setSpan(span, matcher.start(), end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            if (end < sContent.length()) {
                // The rest of the string goes to appendExpressionSpans from end. There, addW
                // and addH act as the normal width and height, and big codes use the AdapterUtil
                // sizes.
                appendExpressionSpans(context, sContent, pattern, end, addW, addH, AdapterUtil.vipFaceW, AdapterUtil.vipFaceWAgain);
            }
            break;
        }
    }
}
