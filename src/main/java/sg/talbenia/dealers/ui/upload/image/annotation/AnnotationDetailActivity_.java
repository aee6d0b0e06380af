/*
 * Subclass of AnnotationDetailActivity that wires the screen to its layout, its launch extras and
 * a map of beans kept per class. onCreate registers the activity with its own notifier and reads
 * the extras before super.onCreate, then sets the activity_defects_detail layout. Every
 * setContentView overload fires the notifier, which runs onViewChanged to bind the toolbar, image,
 * three spinners, description field and submit button, and then calls init(). The nested
 * IntentBuilder_ writes the four extras under the same keys that injectExtras_ reads, and starts
 * the activity from a fragment, an Activity or a plain Context.
 */
package sg.talbenia.dealers.ui.upload.image.annotation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.base.utils.UploadPhoto;
import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.SpinnerFields;
import sg.talbenia.dealers.custom.TextFields;

public final class AnnotationDetailActivity_
        extends AnnotationDetailActivity
        implements BeanHolder, HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans are keyed by their class. getBean returns null for a type that was never put, and
     * putBean replaces any earlier bean of the same type.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static register call in init_ binds to the current notifier, so this activity's
        // notifier is swapped in for that call and restored after super.onCreate. Extras are
        // injected here, so the fields are already set when super.onCreate runs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This still reaches onViewChanged after the restore, because setContentView notifies
        // onViewChangedNotifier_ directly rather than the static current notifier.
        setContentView(R.layout.activity_defects_detail);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static AnnotationDetailActivity_.IntentBuilder_ intent(Context context) {
        return new AnnotationDetailActivity_.IntentBuilder_(context);
    }

    public static AnnotationDetailActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new AnnotationDetailActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> type) {
        return ((T) beans_.get(type));
    }

    @Override
    public <T> void putBean(Class<T> type, T bean) {
        beans_.put(type, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The toolbar id comes from the sg.talbenia.track resources, not this module's R.
        toolbar = ((Toolbar) hasViews.internalFindViewById(sg.talbenia.track.R.id.toolbar));
        title = ((TextView) hasViews.internalFindViewById(R.id.title));
        imageView = ((ImageView) hasViews.internalFindViewById(R.id.img));
        spinnerCarPart = ((SpinnerFields) hasViews.internalFindViewById(R.id.spinner_car_part));
        spinnerDefectType = ((SpinnerFields) hasViews.internalFindViewById(R.id.spinner_defect_type));
        spinnerDocType = ((SpinnerFields) hasViews.internalFindViewById(R.id.spinner_doc_type));
        editDescription = ((TextFields) hasViews.internalFindViewById(R.id.edit_description));
        // The submit button is optional. If the layout lacks it, no listener is set and
        // onSubmitClicked is never triggered from here.
        View view_submit = hasViews.internalFindViewById(R.id.fab_submit_photo_details);
        if (view_submit != null) {
            view_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onSubmitClicked();
                }
            });
        }
        // init() runs only after every view field has been assigned. Any id missing from the
        // layout leaves its field null.
        init();
    }

    @Override
    public void setIntent(Intent newIntent) {
        // The extras are read again so the new intent's values overwrite the fields. Keys absent
        // from the new intent keep their earlier values, because injectExtras_ only assigns keys
        // that are present.
        super.setIntent(newIntent);
        injectExtras_();
    }

    private void injectExtras_() {
        // An intent without extras changes no field.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("category")) {
                category = extras_.getString("category");
            }
            if (extras_.containsKey("fileId")) {
                fileId = extras_.getString("fileId");
            }
            if (extras_.containsKey("auctionId")) {
                auctionId = extras_.getString("auctionId");
            }
            if (extras_.containsKey("photoType")) {
                // Read back as a Serializable and cast. The builder stores it through extra with
                // an UploadPhoto.Type, so the cast matches what photoType(...) wrote.
                photoType = ((sg.talbenia.base.utils.UploadPhoto.Type) extras_.getSerializable("photoType"));
            }
        }
    }

    /**
     * These keys must match the literal strings in injectExtras_. Renaming one without the other
     * breaks the handoff of that value.
     */
    public static final String CATEGORY_EXTRA = "category";
    public static final String FILE_ID_EXTRA = "fileId";
    public static final String AUCTION_ID_EXTRA = "auctionId";
    public static final String PHOTO_TYPE_EXTRA = "photoType";

    public static class IntentBuilder_
            extends ActivityIntentBuilder<AnnotationDetailActivity_.IntentBuilder_> {

        /**
         * Set only by the fragment constructor. When it is set, startForResult goes through the
         * fragment so the result comes back to that fragment.
         */
        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, AnnotationDetailActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), AnnotationDetailActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Picks the launch path. A fragment is used first, then an Activity context with
            // lastOptions. Otherwise startActivity is called on the plain context, which ignores
            // requestCode and can deliver no result.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(
                            ((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

        @Override
        public IntentBuilder_ category(String category) {
            // Each setter stores one extra and returns the builder, so calls can be chained, for
            // example intent(ctx).auctionId(a).fileId(f).
            return super.extra(CATEGORY_EXTRA, category);
        }

        public IntentBuilder_ fileId(String fileId) {
            return super.extra(FILE_ID_EXTRA, fileId);
        }

        public IntentBuilder_ auctionId(String auctionId) {
            return super.extra(AUCTION_ID_EXTRA, auctionId);
        }

        public IntentBuilder_ photoType(UploadPhoto.Type photoType) {
            return super.extra(PHOTO_TYPE_EXTRA, photoType);
        }

    }

}
