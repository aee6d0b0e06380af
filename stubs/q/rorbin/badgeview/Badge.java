// Stand-in for BadgeView's Badge interface (library not served): a badge bound to a target view.
package q.rorbin.badgeview;

import android.view.View;

/**
 * Has fewer methods than the library's Badge, which also sets padding and dragging.
 */
public interface Badge {
    Badge bindTarget(View targetView);

    Badge setBadgeNumber(int badgeNumber);

    int getBadgeNumber();

    Badge setBadgeText(String badgeText);

    String getBadgeText();

    Badge setBadgeGravity(int gravity);

    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    Badge setBadgeTextSize(float size, boolean isSpValue);

    Badge setBadgeBackgroundColor(int color);

    Badge setBadgeTextColor(int color);

    Badge setShowShadow(boolean showShadow);

    void hide(boolean animate);
}
