// Stand-in for the AMap search SDK's PoiSearchV2: the online place search can't be reached, so it answers an empty page.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItemV2;

public class PoiSearchV2 {
    private OnPoiSearchListener listener;

    public PoiSearchV2(Context context, Query query) throws AMapException {
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Answers an empty page on the main thread without searching; the real client fetches places
     * online.
     */
    public void searchPOIAsyn() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onPoiSearched(new PoiResultV2(), 0);
        });
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResultV2 result, int code);

        void onPoiItemSearched(PoiItemV2 item, int code);
    }

    public static class Query {
        private int pageSize = 20, pageNum = 1;

        /**
         * Keyword, types and city are dropped here.
         */
        public Query(String keyword, String types, String city) {
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }
}
