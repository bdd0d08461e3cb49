package com.jalsalio.baselibrary.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money formatting (yuan and fen) and list sizing.
 */
public class BaseUtil {

    private static final BigDecimal HUNDRED = new BigDecimal(100);

    /**
     * A yuan amount with two decimals, e.g. "15.0" gives "15.00"; text that is no number gives "0.00".
     */
    public static String getBalanceFormat(String yuan) {
        return toDecimal(yuan).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Fen to yuan with two decimals, e.g. "1050" gives "10.50".
     */
    public static String getPointToYuan(String point) {
        return toDecimal(point).divide(HUNDRED, 2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Yuan to whole fen, e.g. "12.5" gives "1250".
     */
    public static String getYuanToPoint(String yuan) {
        return toDecimal(yuan).multiply(HUNDRED).setScale(0, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * True for a whole amount from 10 to 200 that is a multiple of 10.
     */
    public static boolean isMultipe(String amount) {
        try {
            int value = Integer.parseInt(amount.trim());
            return value >= 10 && value <= 200 && value % 10 == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Sets the list's height to that of all its rows, so it shows them all inside a scroll view.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0);
        listView.setLayoutParams(params);
    }

    private static BigDecimal toDecimal(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }
}
