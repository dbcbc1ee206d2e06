package coupons;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.ixravel.solosdk.api.models.objects.Campaign;

import java.util.ArrayList;

import backend.OrderingBackend;
import core.AppConfig;

/**
 * The coupons from the ordering backend. Its answers arrive later on the main thread, as a
 * server's would. Applying or redeeming a coupon makes it the applied discount, then the coupon
 * list opens afresh; a refusal is shown, and a failed redeem closes the detail screen.
 */
public class DigitalCouponPresenterImpl implements DigitalCouponPresenter {
    private final DigitalCouponView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ArrayList<Campaign> digitalCoupons = new ArrayList<>();
    private OrderingBackend backend;
    private Campaign coupon;

    public DigitalCouponPresenterImpl(DigitalCouponView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {
        backend = OrderingBackend.get();
    }

    @Override
    public void loadDigitalCoupons() {
        handler.post(() -> {
            digitalCoupons.clear();
            digitalCoupons.addAll(backend.getCampaigns());
            view.showCoupons(digitalCoupons);
        });
    }

    @Override
    public ArrayList<Campaign> getDigitalCoupons() {
        return digitalCoupons;
    }

    @Override
    public void setCoupon(String json) {
        coupon = new Gson().fromJson(json, Campaign.class);
    }

    @Override
    public Campaign getDigitalCoupon() {
        return coupon;
    }

    @Override
    public void applyCoupon() {
        handler.post(() -> use(false));
    }

    @Override
    public void redeemCoupon() {
        handler.post(() -> use(true));
    }

    private void use(boolean redeem) {
        try {
            Campaign campaign = redeem ? backend.redeemCampaign(coupon.getId()) : backend.applyCampaign(coupon.getId());
            AppConfig.getInstance().setAppliedDiscount(campaign);
            view.dismissDialogs();
            view.openCouponList();
        } catch (IllegalStateException e) {
            view.showError(e.getMessage(), redeem);
        }
    }
}
