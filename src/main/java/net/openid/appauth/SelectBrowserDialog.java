/*
 * Bottom-sheet picker that shows browsers as a four-column grid of icon and label, built entirely
 * in code. A tapped item marks the dialog as selected, dismisses it and hands that BrowserInfo to
 * the listener. Every dismissal also calls onCancel with the selected flag, then resets the flag.
 * The grid is backed by the caller's list through ImageAdapter, which makes a new cell view for
 * each position.
 */
package net.openid.appauth;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

public class SelectBrowserDialog extends BottomSheetDialog {

    CarroSsoSelectBrowserListener mListener;
    ArrayList<CarroSso.BrowserInfo> browserInfoArrayList = new ArrayList<>();

    /**
     * Set to true on an item click and read, then reset to false, by the dismiss listener, so the
     * listener can tell a pick from a cancellation.
     */
    Boolean isSelect = false;
    public SelectBrowserDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Keeps a reference to the caller's list rather than a copy; the adapter and click handler
     * read the same list.
     */
    public SelectBrowserDialog(
            @NonNull Context context,
            ArrayList<CarroSso.BrowserInfo> browserInfoArrayList,
            CarroSsoSelectBrowserListener carroSsoSelectBrowserListener
    ) {
        super(context);
        this.browserInfoArrayList = browserInfoArrayList;
        this.mListener = carroSsoSelectBrowserListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final LinearLayout mainLayout = new LinearLayout(getContext());
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        mainLayout.setPadding(16, 32, 16, 32);

        TextView titleTextView = new TextView(getContext());
        titleTextView.setTextSize(16);
        // Black is applied over the title's full length through a span.
        SpannableString spannableString = new SpannableString("Select a browser for Carro SSO");
        spannableString.setSpan(new ForegroundColorSpan(Color.BLACK), 0, spannableString.length(), 0);
        titleTextView.setText(spannableString);

        titleTextView.setPadding(40, 0, 0, 30);
        mainLayout.addView(titleTextView);

        final GridView gridView = new GridView(getContext());
        // Four columns; the number of rows follows from the size of the list.
        gridView.setNumColumns(4);
        gridView.setHorizontalSpacing(8);
        gridView.setVerticalSpacing(30);
        gridView.setPadding(16, 16, 16, 16);
        gridView.setGravity(Gravity.CENTER);
        gridView.setAdapter(new ImageAdapter(getContext(), browserInfoArrayList));
        mainLayout.addView(gridView);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The flag is set before dismiss so that the dismiss listener reports a pick and
                // the caller does not treat it as a cancellation.
                isSelect = true;
                dismiss();
                // The position comes from the same list the adapter displays, so it indexes the
                // matching BrowserInfo.
                mListener.onSelectBrowser(browserInfoArrayList.get(position));
            }
        });

        setContentView(mainLayout);

        // Customize the dialog appearance and behavior
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);

        // Runs for every kind of dismissal (back, outside tap or item click) and resets the flag
        // so a later dismissal counts as a cancellation.
        setOnDismissListener(dialog -> {
            mListener.onCancel(isSelect);
            isSelect = false;
        });
    }

    /**
     * Serves the shared list to the grid; an item's id is just its position.
     */
    private static class ImageAdapter extends BaseAdapter {

        private Context context;
        private ArrayList<CarroSso.BrowserInfo> browsers;

        public ImageAdapter(Context context, ArrayList<CarroSso.BrowserInfo> browsers) {
            this.context = context;
            this.browsers = browsers;
        }

        @Override
        public int getCount() {
            return browsers.size();
        }

        @Override
        public Object getItem(int position) {
            return browsers.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * A fresh view is built for every call, so convertView is never reused.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            LinearLayout container = new LinearLayout(context);
            container.setOrientation(LinearLayout.VERTICAL);
            container.setGravity(Gravity.CENTER);

            ImageView imageView = new ImageView(context);
            // A fixed 140 by 140 pixel, center-cropped image; a null icon leaves the image empty.
            imageView.setLayoutParams(new GridView.LayoutParams(140, 140));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageDrawable(browsers.get(position).mIcon);
            container.addView(imageView);

            //Label
            TextView labelTextview = new TextView(context);
            CharSequence resultContent = browsers.get(position).mLabel;
            labelTextview.setPadding(0, 10, 0, 0);
            labelTextview.setTextSize(12); // Sets the font size to 12sp
            // Each label reserves two lines so that cells with short and long names stay aligned.
            labelTextview.setLines(2);
            labelTextview.setText(resultContent);
            labelTextview.setGravity(Gravity.CENTER_HORIZONTAL);
            container.addView(labelTextview);

            return container;
        }
    }


}
