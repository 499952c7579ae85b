// Stand-in for the pattern lock library's helpers, which no registry serves.
package com.andrognito.patternlockview.utils;

import com.andrognito.patternlockview.PatternLockView;

import java.util.List;

public class PatternLockUtils {

    /**
     * The pattern as its dots' indices in the grid, row by row from 0, e.g. "0124".
     */
    public static String patternToString(PatternLockView view, List<PatternLockView.Dot> pattern) {
        StringBuilder builder = new StringBuilder();
        for (PatternLockView.Dot dot : pattern) {
            builder.append(dot.row * PatternLockView.SIZE + dot.column);
        }
        return builder.toString();
    }
}
