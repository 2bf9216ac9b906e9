/*
 * Keeps one pattern under the key pattern in a private preferences file named gesture. A pattern
 * is stored as its list's toString, the cell indices in drawing order such as [0, 1, 2, 5], so
 * saving and checking compare text and order matters.
 */
package com.selrelio.pattern;

import android.content.Context;
import android.content.SharedPreferences;

import com.selrelio.view.LockPatternView;

import java.util.List;

/**
 * 手势密码的保存处（MyApplication.getGestureStore() 返回它），存在偏好设置里，重启后仍在。
 */
public class GesturePatternStore {
    private final SharedPreferences preferences;

    public GesturePatternStore(Context context) {
        preferences = context.getSharedPreferences("gesture", Context.MODE_PRIVATE);
    }

    /** 已保存手势密码 */
    public boolean isEnabled() {
        // A missing value reads as the empty default and counts as no pattern.
        return !preferences.getString("pattern", "").isEmpty();
    }

    /** 清除保存的手势密码 */
    public void clear() {
        // commit writes before returning, so a check right after sees the change.
        preferences.edit().remove("pattern").commit();
    }

    public void savePattern(List<LockPatternView.PatternCell> pattern) {
        preferences.edit().putString("pattern", pattern.toString()).commit();
    }

    public boolean checkPattern(List<LockPatternView.PatternCell> pattern) {
        // Matches only while a pattern is saved and its text equals this pattern's text.
        return isEnabled() && preferences.getString("pattern", "").equals(pattern.toString());
    }
}
