// Stand-in for the place search SDK (com.amap.api.services.poisearch.PoiSearch and its Query,
// SearchBound and OnPoiSearchListener), which only asks its vendor's servers. Only the members this
// project calls: it searches the small place list below by keyword (in the name, any case), city
// and distance from the bound's centre (nearest first when the bound asks for it), one page of the
// query's size, off the main thread, and answers on the main thread with code 1000 (success).
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class PoiSearch {
    static final int CODE_SUCCESS = 1000;

    /** name | province | city | district | address | latitude | longitude */
    private static final String[] PLACES = {
            "天安门广场|北京市|北京市|东城区|东长安街|39.9032|116.3976",
            "故宫博物院|北京市|北京市|东城区|景山前街4号|39.9163|116.3972",
            "王府井步行街|北京市|北京市|东城区|王府井大街|39.9140|116.4103",
            "北京站|北京市|北京市|东城区|毛家湾胡同甲13号|39.9029|116.4270",
            "北京西站|北京市|北京市|丰台区|莲花池东路118号|39.8948|116.3215",
            "北京南站|北京市|北京市|丰台区|永外大街车站路12号|39.8652|116.3786",
            "天坛公园|北京市|北京市|东城区|天坛东里甲1号|39.8822|116.4066",
            "国家图书馆|北京市|北京市|海淀区|中关村南大街33号|39.9430|116.3228",
            "北京动物园|北京市|北京市|西城区|西直门外大街137号|39.9390|116.3370",
            "国家体育场|北京市|北京市|朝阳区|国家体育场南路1号|39.9929|116.3965",
            "北京大学|北京市|北京市|海淀区|颐和园路5号|39.9869|116.3059",
            "颐和园|北京市|北京市|海淀区|新建宫门路19号|39.9999|116.2755",
            "北京首都国际机场|北京市|北京市|顺义区|首都机场路|40.0799|116.6031",
            "Beijing Hotel|北京市|北京市|东城区|东长安街33号|39.9087|116.4080",
            "外滩|上海市|上海市|黄浦区|中山东一路|31.2400|121.4900",
            "上海站|上海市|上海市|静安区|秣陵路303号|31.2496|121.4559",
            "东方明珠广播电视塔|上海市|上海市|浦东新区|世纪大道1号|31.2397|121.4998",
            "人民广场|上海市|上海市|黄浦区|人民大道|31.2317|121.4726",
            "广州塔|广东省|广州市|海珠区|阅江西路222号|23.1066|113.3245",
            "广州南站|广东省|广州市|番禺区|石壁街道|22.9890|113.2690",
            "深圳北站|广东省|深圳市|龙华区|致远中路|22.6094|114.0290",
            "世界之窗|广东省|深圳市|南山区|深南大道9037号|22.5356|113.9735",
    };

    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    /**
     * The context is ignored here, since nothing is asked of a server.
     */
    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        final Query query = this.query;
        final SearchBound bound = this.bound;
        final OnPoiSearchListener listener = this.listener;
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            // The code is 1000 here even when nothing matches; the SDK reports errors with other
            // codes.
            PoiResult result = new PoiResult(query, search(query, bound));
            if (listener != null) {
                main.post(() -> listener.onPoiSearched(result, CODE_SUCCESS));
            }
        }, "poi-search").start();
    }

    private static ArrayList<PoiItem> search(Query query, SearchBound bound) {
        String keyword = query.keyword.trim().toLowerCase(Locale.ROOT);
        List<PoiItem> found = new ArrayList<>();
        List<Double> distances = new ArrayList<>();
        for (String place : PLACES) {
            String[] f = place.split("\\|");
            if (!f[0].toLowerCase(Locale.ROOT).contains(keyword)) {
                continue;
            }
            if (!query.city.isEmpty() && !f[2].startsWith(query.city) && !query.city.startsWith(f[2])) {
                continue;
            }
            LatLonPoint point = new LatLonPoint(Double.parseDouble(f[5]), Double.parseDouble(f[6]));
            double distance = bound == null ? 0 : metres(bound.center, point);
            if (bound != null && distance > bound.radius) {
                continue;
            }
            distances.add(distance);
            found.add(new PoiItem(point, f[0], f[4], f[1], f[2], f[3]));
        }
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < found.size(); i++) {
            order.add(i);
        }
        if (bound != null && bound.distanceSort) {
            order.sort(Comparator.comparingDouble(distances::get));
        }
        ArrayList<PoiItem> page = new ArrayList<>();
        int from = (Math.max(query.pageNum, 1) - 1) * query.pageSize;
        for (int i = from; i < order.size() && page.size() < query.pageSize; i++) {
            page.add(found.get(order.get(i)));
        }
        return page;
    }

    /** Great-circle distance in metres. */
    private static double metres(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    public static class Query {
        private final String keyword;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        /**
         * The category is dropped, so no type filter applies, unlike the SDK, which narrows the
         * search to it.
         */
        public Query(String keyword, String category, String city) {
            this.keyword = keyword == null ? "" : keyword;
            this.city = city == null ? "" : city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /** Pages count from 1; 0 is taken as the first. */
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;
        private final boolean distanceSort;

        /** A circle of radius metres around center. */
        public SearchBound(LatLonPoint center, int radius, boolean distanceSort) {
            this.center = center;
            this.radius = radius;
            this.distanceSort = distanceSort;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }
}
