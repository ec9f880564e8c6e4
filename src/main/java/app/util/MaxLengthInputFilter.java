/*
 * Caps text by weighted length: each character counts one, plus one more if chinesePattern matches
 * it. filter weighs the text the edit would produce and rejects the whole edit with a toast when
 * the weight exceeds maxLength.
 */
package app.util;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

import com.blankj.utilcode.util.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MaxLengthInputFilter implements InputFilter {
    public int maxLength;
    public String chinesePattern = "[\\u4e00-\\u9fa5]";

    public MaxLengthInputFilter(int maxLength, Context context) {
        this.maxLength = maxLength;
    }

    // 统计汉字个数，汉字按两个字符计长度
    public final int countChars(String str) {
        Pattern pattern = Pattern.compile(chinesePattern);
        Matcher matcher = pattern.matcher(str);
        int count = 0;
        while (matcher.find()) {
            // groupCount is 0 for this pattern, so the loop adds one per match.
            for (int i = 0; i <= matcher.groupCount(); i++) {
                count++;
            }
        }
        return count;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Only what stays of dest (outside dstart..dend) and source's start..end are weighed.
        String kept = dest.toString().substring(0, dstart) + dest.toString().substring(dend);
        String added = source.subSequence(start, end).toString();
        int destLen = kept.length();
        int destCC = countChars(kept);
        int sourceLen = added.length();
        int sourceCC = countChars(added);
        // With maxLength 16, kept "abcdef" (6) plus five matched characters (5 + 5) weighs 16 and
        // passes. Six matched characters weigh 18 and are rejected.
        if (sourceLen + sourceCC + destLen + destCC > maxLength) {
            ToastUtils.showShort("最多输入16个英文字母或者8个汉字");
            return "";
        }
        // null keeps the replacement as given (source's start..end).
        return null;
    }
}
