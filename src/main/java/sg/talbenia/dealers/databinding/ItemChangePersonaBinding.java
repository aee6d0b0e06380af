/*
 * Binds the item_change_persona row: a RelativeLayout root with a persona_name CustomFont and a
 * persona_select image. inflate creates the tree and passes it to bind, which finds persona_name
 * and then persona_select. bind builds the holder only if both exist, and otherwise throws naming
 * the first one missing.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.components.view.font.CustomFont;
import sg.talbenia.dealers.R;

/**
 * Binds item_change_persona. Its CustomFont comes from sg.talbenia.components.view.font, not the
 * sg.talbenia.dealers.custom.font class the other bindings use.
 */
public final class ItemChangePersonaBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to RelativeLayout once both children are found.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFont personaName;

  @NonNull
  public final ImageView personaSelect;

  private ItemChangePersonaBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFont personaName, @NonNull ImageView personaSelect) {
    this.rootView = rootView;
    this.personaName = personaName;
    this.personaSelect = personaSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChangePersonaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so there are no parent layout params and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChangePersonaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is not passed to inflate, so root is the row's own root. When the flag is true,
    // root is added to parent, which then must be non-null.
    View root = inflater.inflate(R.layout.item_change_persona, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChangePersonaBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below.
    int id;
    missingId: {
      id = R.id.persona_name;
      CustomFont personaName = ViewBindings.findChildViewById(rootView, id);
      if (personaName == null) {
        break missingId;
      }

      id = R.id.persona_select;
      ImageView personaSelect = ViewBindings.findChildViewById(rootView, id);
      if (personaSelect == null) {
        break missingId;
      }

      // Reached only after both lookups have returned non-null views.
      return new ItemChangePersonaBinding((RelativeLayout) rootView, personaName, personaSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
