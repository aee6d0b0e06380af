/*
 * Review statistics that Gson maps from JSON by the serialized names; the class is Serializable so
 * it can be passed in serialized form. Counts are ints and ratings are floats.
 */
package sg.talbenia.base.store;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReviewCount implements Serializable {
    @SerializedName("total_review")
    public int totalReview;

    @SerializedName("average_rating")
    public float averageRating;

    @SerializedName("total_reviewer")
    public int totalReviewer;

    @SerializedName("positive")
    public int positive;

    @SerializedName("service_and_manner")
    public float serviceManner;

    @SerializedName("price_satisfaction")
    public float priceSatisfaction;

    @SerializedName("timeliness")
    public float timeliness;

    @SerializedName("negative")
    public int negative;

    /**
     * Leaves every count and rating at 0, to be filled by Gson or by hand.
     */
    public ReviewCount() {

    }

    /**
     * Argument order differs from the field order: positive and negative come first and
     * averageRating comes last.
     */
    public ReviewCount(int positive, int negative, float serviceManner, float priceSatisfaction, float timeliness, int totalReview, int totalReviewer, float averageRating) {
        this.positive = positive;
        this.negative = negative;
        this.serviceManner = serviceManner;
        this.priceSatisfaction = priceSatisfaction;
        this.timeliness = timeliness;
        this.totalReview = totalReview;
        this.totalReviewer = totalReviewer;
        this.averageRating = averageRating;
    }
}
