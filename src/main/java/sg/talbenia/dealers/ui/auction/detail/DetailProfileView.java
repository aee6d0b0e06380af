/*
 * Layout that shows the auction's assignee as avatar, name and role. init hides it. loadData fills
 * the fields and makes it visible only when the auction has an assignee and Permissions allows
 * showing one; otherwise the visibility is left unchanged.
 */
package sg.talbenia.dealers.ui.auction.detail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import sg.talbenia.base.store.Permissions;
import sg.talbenia.dealers.models.objects.BaseAuction;
import sg.talbenia.dealers.services.ImageService;

public class DetailProfileView extends LinearLayout {

   /**
    * The three view fields are assigned in DetailProfileView_.onViewChanged before init runs.
    */
   ImageView profileAvatar;

   TextView profileName;

   TextView profileRole;

   public DetailProfileView(Context context) {
      super(context);
   }

   public DetailProfileView(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
   }

   public DetailProfileView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   void init() {
      setVisibility(GONE);
   }

   public void loadData(BaseAuction item) {
      if (!getVisibilityAssignee(item)) return;

      BaseAuction.UserProfile profile = item.assignee;
      // Writes the review count onto the auction's own assignee object, so the shared profile
      // changes too.
      profile.reviews = item.reviewCount;

      profileName.setText(profile.name);
      // The role comes from the active group only when display_name is non-empty. Otherwise it is
      // cleared, so a reused view shows no stale role.
      if(!TextUtils.isEmpty(profile.display_name) && profile.activeGroup != null) {
         profileRole.setText(profile.activeGroup.groupDisplayName);
      } else {
         profileRole.setText("");
      }

      // Without a picture the avatar keeps whatever image it already had.
      if(profile.profilePicture != null) {
         ImageService.loadImage(getContext(),
            profile.profilePicture.url, ImageService.getCirclePictureOptions(), profileAvatar);
      }

      setVisibility(VISIBLE);
   }

   public boolean getVisibilityAssignee(BaseAuction item) {
      if(item != null && item.assignee != null) {
         return Permissions.allowedToShowAssignee();
      }
      return false;
   }
}
