/*
 * Lets the user search points of interest by typing and returns the tapped result to the caller.
 * Every text change starts an asynchronous AMap POI search for the whole text. When a location is
 * cached, that search is limited to its city and a circle around it. The activity and its adapter
 * share one poiItems list: the search listener clears and refills it, and an item click reads it
 * by position and finishes with the item as the "searchInfo" extra and RESULT_OK. onCreate must
 * build the views, then the adapter, then the listeners, since each step uses what the one before
 * created.
 */
package cn.brimetec.chat.kit.third.location.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.utils.ConfigUtils;
import cn.brimetec.chat.kit.utils.OnItemClickListener;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class LocationSearchActivity extends AppCompatActivity {
    /**
     * Last known position, read from stored JSON in onResume while none is held; while null,
     * searches use no city and no bound.
     */
    public AMapLocation currentLocation;
    private ImageView backButton;
    private EditText searchEdit;
    private RecyclerView resultList;
    private List<PoiItem> poiItems;
    private LocationResultAdapter adapter;
    private PoiSearch poiSearch;
    private PoiSearch.Query poiQuery;
    private PoiSearch.OnPoiSearchListener poiSearchListener;
    private View.OnClickListener clickListener;
    private OnItemClickListener itemClickListener;
    private Gson gson;

    private void initRecyclerView() {
        this.poiItems = new ArrayList<>();
        // The adapter gets this same list instance, so clearing or refilling poiItems changes what
        // it shows once it is notified.
        this.adapter = new LocationResultAdapter(this, this.poiItems);
        this.resultList.setLayoutManager(new LinearLayoutManager(this));
        this.resultList.setAdapter(this.adapter);
        // Gson is created here, during onCreate, because onResume uses it to parse the stored
        // location.
        this.gson = new Gson();
    }

    private void initListeners() {
        this.clickListener = view -> LocationSearchActivity.this.onBackClick(view);
        this.backButton.setOnClickListener(this.clickListener);
        this.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    // An empty field starts no search. It empties the list and passes an empty
                    // keyword so nothing stays highlighted.
                    if (s.length() == 0) {
                        poiItems.clear();
                        adapter.setData(poiItems, "");
                    } else {
                        if (currentLocation != null) {
                            searchPoi(s.toString(),
                                    currentLocation.getCity(), new LatLonPoint(currentLocation.getLatitude(), currentLocation.getLongitude()));
                        } else {
                            // With no location, the query has an empty city and no bound.
                            searchPoi(s.toString(), "", null);
                        }
                    }
                }
            }
        });
        this.itemClickListener = new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes the shared list, which the adapter displays in the same
                // order.
                PoiItem item = poiItems.get(position);
                if (item != null) {
                    Intent result = new Intent();
                    result.putExtra("searchInfo", item);
                    setResult(RESULT_OK, result);
                    finish();
                }
            }
        };
        this.adapter.setOnItemClickListener(this.itemClickListener);

        this.poiSearchListener = new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }

            @Override
            public void onPoiSearched(PoiResult poiResult, int resultCode) {

                // 1000 is the success code; results of outdated queries are ignored
                if (resultCode == 1000) {
                    if (poiResult != null && poiResult.getQuery() != null) {
                        // Each keystroke replaces poiQuery in searchPoi, so only the reply to the
                        // latest query passes this check.
                        if (poiResult.getQuery().equals(poiQuery)) {
                            if (poiItems != null) {
                                poiItems.clear();
                            }

                            poiItems.addAll(poiResult.getPois());
                            if (adapter != null) {
                                // The keyword is the trimmed text, so typing " cafe " highlights
                                // "cafe" in titles; setData also clears any selection.
                                adapter.setData(poiItems, searchEdit.getText().toString().trim());
                                // New results start at the top instead of keeping the old scroll
                                // offset.
                                resultList.scrollToPosition(0);
                            }
                        }
                    }
                }
            }
        };
    }

    private void initViews() {
        this.backButton = findViewById(R.id.cancelBtn);
        this.searchEdit = findViewById(R.id.searchEdit);
        this.resultList = findViewById(R.id.resultList);
    }

    private void onBackClick(View view) {
        if (view.getId() == R.id.cancelBtn) {
            finish();
        }
    }

    protected void searchPoi(String query, String city, LatLonPoint center) {
        // The type string is empty, and the city narrows the search when one is known. Only the
        // first page, of up to 20 items, is fetched.
        this.poiQuery = new PoiSearch.Query(query, "", city);
        this.poiQuery.setPageSize(20);
        this.poiQuery.setPageNum(0);
        this.poiSearch = new PoiSearch(this, this.poiQuery);
        this.poiSearch.setOnPoiSearchListener(this.poiSearchListener);
        if (center != null) {
            // Limits results to a circle of 10000 metres around the given point.
            poiSearch.setBound(new PoiSearch.SearchBound(center, 10000, true));
        }

        // The outcome arrives later in onPoiSearched of poiSearchListener.
        this.poiSearch.searchPOIAsyn();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        setContentView(R.layout.activity_location_search);
        initViews();
        initRecyclerView();
        initListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (poiSearch != null) {
            poiSearch = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An empty stored string or a parse failure leaves this null, and searches then run
        // without a city or bound.
        if (currentLocation == null) {
            String locationInfo = ConfigUtils.getString("locationInfo", "");
            if (!TextUtils.isEmpty(locationInfo)) {
                try {
                    currentLocation = gson.fromJson(locationInfo, AMapLocation.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

    }
}
