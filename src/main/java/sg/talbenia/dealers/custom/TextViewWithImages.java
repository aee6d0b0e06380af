/*
 * TextView, through CustomFont, that turns markers of the form [img src=name/] in any text it is
 * given into drawables drawn inline. setText wraps the text in a Spannable, and addImages finds
 * each marker, resolves the name to a drawable id and covers the marker's characters with a
 * VerticalImageSpan. The result is set as SPANNABLE text.
 */
package sg.talbenia.dealers.custom;

import android.content.Context;
import android.text.Spannable;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.CustomFont;

public class TextViewWithImages extends CustomFont {

    private static final Spannable.Factory spannableFactory = Spannable.Factory.getInstance();

    public TextViewWithImages(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TextViewWithImages(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewWithImages(Context context) {
        super(context);
    }

    private static boolean addImages(Context context, Spannable spannable) {
        boolean hasImages = false;
        // Group 1 captures the name, made of letters, digits and underscores up to the closing /];
        // for example, [img src=ic_star/] yields ic_star.
        final Pattern refImg = Pattern.compile("\\Q[img src=\\E([a-zA-Z0-9_]+?)\\Q/]\\E");
        final Matcher matcher = refImg.matcher(spannable);
        while (matcher.find()) {
            boolean set = true;
            // An existing ImageSpan that reaches outside this marker leaves the marker as plain
            // text. Spans lying wholly inside it are removed so the new span replaces them, and
            // any checked before an outside one is found stay removed.
            ImageSpan[] spans = spannable.getSpans(matcher.start(), matcher.end(), ImageSpan.class);
            for (ImageSpan span : spans) {
                if(spannable.getSpanStart(span) < matcher.start() || spannable.getSpanEnd(span) > matcher.end()){
                    set = false;
                    break;
                }else{
                    spannable.removeSpan(span);
                }
            }
            String resName = spannable.subSequence(matcher.start(1), matcher.end(1)).toString().trim();
            // getIdentifier returns 0 when no drawable has that name. The checks below then
            // override the id for names containing any of the four listed fragments.
            int id = context.getResources().getIdentifier(resName, "drawable", context.getPackageName());
            if(resName.contains("clock_black")){
                id = R.drawable.ic_clock_black;
            }else if(resName.contains("purchase_success")){
                id = R.drawable.ic_purchase_success;
            }else if(resName.contains("bid_error")){
                id = R.drawable.ic_bid_error;
            }else if(resName.contains("clock_white")){
                id = R.drawable.ic_clock_white;
            }
            // The return value only reports whether a span was added, and getTextWithImages
            // ignores it.
            if (set) {
                hasImages = true;
                spannable.setSpan(new VerticalImageSpan(context,id),
                        matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return hasImages;
    }

    // A text wrapper which replaces [img src=imageName/] with images, if possible.
    private static Spannable getTextWithImages(Context context, CharSequence text) {

        Spannable spannable = spannableFactory.newSpannable(text);

        addImages(context, spannable);
        return spannable;
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // Null becomes empty text, and the buffer is always SPANNABLE, whatever type the caller
        // asked for, so the image spans stay attached.
        super.setText(getTextWithImages(getContext(), text == null ? "" : text), TextView.BufferType.SPANNABLE);
    }
}
