package sg.talbenia.dealers.ui.upload.purchase_request.car_picker.fragment.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mikepenz.fastadapter.adapters.FastItemAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import sg.talbenia.dealers.models.adapters.TextNavigationItem;
import sg.talbenia.dealers.models.objects.CarData;
import sg.talbenia.dealers.ui.upload.purchase_request.car_picker.event.CarDataEvent;

/**
 * A list of makes, models or submodels. Tapping one posts a CarDataEvent tagged "make", "model" or
 * "submodel" after the list that was last loaded.
 */
public class CarSelectView extends LinearLayout implements ICarSelectView {

    View emptyView;
    View emptyText;
    View noInternetView;
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;

    private CarSelectPresenter presenter;
    private final FastItemAdapter<TextNavigationItem> adapter = new FastItemAdapter<>();
    private final List<CarData> carDataList = new ArrayList<>();
    private String tag;
    private String countryCode;
    private String parentId;

    public CarSelectView(Context context) {
        super(context);
    }

    public CarSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CarSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    void init() {
        presenter = new CarSelectPresenter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnClickListener((v, itemAdapter, item, position) -> {
            if (tag != null && position < carDataList.size()) {
                EventBus.getDefault().post(new CarDataEvent(tag, carDataList.get(position)));
            }
            return true;
        });
        swipeRefreshLayout.setOnRefreshListener(this::refresh);
    }

    public void refreshCarMake(String countryCode) {
        load("make", countryCode, null);
    }

    public void refreshCarModel(String countryCode, String makeId) {
        load("model", countryCode, makeId);
    }

    public void refreshCarSubModel(String countryCode, String modelId) {
        load("submodel", countryCode, modelId);
    }

    private void load(String tag, String countryCode, String parentId) {
        this.tag = tag;
        this.countryCode = countryCode;
        this.parentId = parentId;
        refresh();
    }

    private void refresh() {
        if (presenter == null || tag == null) {
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        switch (tag) {
            case "make":
                presenter.getCarMakeList(countryCode);
                break;
            case "model":
                presenter.getCarModelList(countryCode, parentId);
                break;
            case "submodel":
                presenter.getCarSubModelList(countryCode, parentId);
                break;
        }
    }

    void onRetryClicked() {
        refresh();
    }

    @Override
    public void loadData(List<CarData> data) {
        carDataList.clear();
        carDataList.addAll(data);
        List<TextNavigationItem> items = new ArrayList<>();
        for (CarData carData : data) {
            items.add(new TextNavigationItem(carData.title != null ? carData.title : "", carData.value));
        }
        adapter.set(items);
        noInternetView.setVisibility(GONE);
        emptyView.setVisibility(data.isEmpty() ? VISIBLE : GONE);
        recyclerView.setVisibility(data.isEmpty() ? GONE : VISIBLE);
    }

    @Override
    public void showNoInternetState() {
        swipeRefreshLayout.setRefreshing(false);
        noInternetView.setVisibility(VISIBLE);
        emptyView.setVisibility(GONE);
        recyclerView.setVisibility(GONE);
    }

    @Override
    public void showEmptyState() {
        carDataList.clear();
        adapter.clear();
        noInternetView.setVisibility(GONE);
        emptyView.setVisibility(VISIBLE);
        recyclerView.setVisibility(GONE);
    }

    @Override
    public void showLoading() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void dismissLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        Toast.makeText(getContext(), errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
    }
}
