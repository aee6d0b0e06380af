/*
 * Holds a filter selection as a Gson-mapped record: mileage, price and year bounds kept as
 * nullable strings, a sort order, the chosen categories and a count of applied filters.
 */
package sg.talbenia.dealers.ui.filter.update

import com.google.gson.annotations.SerializedName

import java.util.HashSet

/**
 * Categories sit in a HashSet, so a value added twice is kept once; filterCount defaults to 0 when
 * the constructor is called without it.
 */
data class FilterCacheObject(
        @SerializedName("max_mile") var maxMile: String?,
        @SerializedName("max_price") var maxPrice: String?,
        @SerializedName("max_year") var maxYear: String?,
        @SerializedName("min_mile") var minMile: String?,
        @SerializedName("min_price") var minPrice: String?,
        @SerializedName("min_year") var minYear: String?,
        @SerializedName("order_by") var orderBy: String?,
        @SerializedName("quick_categories") var categories: HashSet<String>?,
        @SerializedName("filter_count") var filterCount: Int = 0)
