/*
 * Typed view references for the cva_item_car_details layout: a LinearLayout root holding an
 * ImageView (ivUploadFile) and two CustomFont text views (textKey and textValue). inflate creates
 * the tree, with a null parent by default. bind then looks up the three children in order before
 * building the immutable binding.
 */
package sg.talbenia.cva.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.components.view.font.CustomFont;
import sg.talbenia.cva.R;

public final class CvaItemCarDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUploadFile;

  @NonNull
  public final CustomFont textKey;

  @NonNull
  public final CustomFont textValue;

  private CvaItemCarDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUploadFile,
      @NonNull CustomFont textKey, @NonNull CustomFont textValue) {
    this.rootView = rootView;
    this.ivUploadFile = ivUploadFile;
    this.textKey = textKey;
    this.textValue = textValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CvaItemCarDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvaItemCarDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, while a non-null parent
    // still supplies the layout parameters. The root is then added by hand only when
    // attachToParent is set.
    View root = inflater.inflate(R.layout.cva_item_car_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvaItemCarDetailsBinding bind(@NonNull View rootView) {
    // Any missing child view ends in an exception naming its ID.
    int id;
    // Children are checked in the order ivUploadFile, textKey, textValue, and the first absent one
    // ends the block.
    missingId: {
      id = R.id.iv_upload_file;
      ImageView ivUploadFile = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadFile == null) {
        break missingId;
      }

      id = R.id.text_key;
      CustomFont textKey = ViewBindings.findChildViewById(rootView, id);
      if (textKey == null) {
        break missingId;
      }

      id = R.id.text_value;
      CustomFont textValue = ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout.
      return new CvaItemCarDetailsBinding((LinearLayout) rootView, ivUploadFile, textKey,
          textValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
