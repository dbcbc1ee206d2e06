/*
 * Lists the callbacks that a host screen receives from its presenter: messages, the end of
 * loading, the cart count, the notification badge, and loaded ratings, campaigns and CMS pages.
 */
package navigation;

import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.Rating;
import com.ixravel.solosdk.api.models.objects.cms.CmsPage;

import java.util.List;

public interface NavigationView {
    void onMessage(String message);

    void onLoadingFinished();

    /**
     * NavigationPresenter calls this from its own constructor, before start is ever called.
     */
    void setPresenter(PresenterContract presenter);

    void setCartCount(int cartCount);

    void updateNotificationBadge(int notifications);

    void onRatingsLoaded(List<Rating> ratings);

    void onCampaignLoaded(Campaign campaign);

    void onCmsPageLoaded(CmsPage cmsPage);
}
