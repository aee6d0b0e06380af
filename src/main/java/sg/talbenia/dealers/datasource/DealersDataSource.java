package sg.talbenia.dealers.datasource;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.List;

import sg.talbenia.base.base.BasePayloadData;
import sg.talbenia.dealers.models.objects.CarData;

/**
 * Source of the dealer list pages searched by the admin user picker.
 */
public interface DealersDataSource extends Serializable {
    Observable<BasePayloadData<List<CarData>>> fetchDealers(String keyword, String sortField, String sortOrder, Integer page);
}
