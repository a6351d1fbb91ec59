/*
 * Shows one of two start promos, chosen by the promo type last stored in AppSettings, then
 * advances the stored type so the next launch shows the other. Type 0 fills title, text, logo and
 * button for the battery promo and type 1 for the defense promo, each button getting a
 * DailyOfferClickListener with that code. The skip link gets code 2 in every case. Settings come
 * from a lazily resolved AppSettings, and views come through getCachedView, which memoizes
 * findViewById in viewCache.
 */
package tool.cleaner.phonebooster.ui.dailyoffer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.data.repository.AppSettings;
import app.base.core.model.StartPromoType;
import app.BaseActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.target.ImageViewTarget;

import java.util.HashMap;

import tool.cleaner.phonebooster.R;

import unnamed.DailyOfferClickListener;

public final class DailyOfferActivity extends BaseActivity {
    public HashMap viewCache;
    /**
     * Resolved from the Koin container through DailyOfferStoreProvider on the first getValue call.
     * LazyThreadSafetyMode.NONE adds no locking, so it must be read from one thread only, which
     * here is the main thread in onCreate.
     */
    public final Lazy store;

    public DailyOfferActivity() {
        super();
        this.store = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DailyOfferStoreProvider(this, null, null));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_daily_offer);
        // The same stored value drives both the branch below and the update at the end, so it is
        // read once before any change is made.
        int type = ((AppSettings) this.store.getValue()).getLastShownStartPromoType();
        if (type == 0) {
            TextView titleView = (TextView) this.getCachedView(R.id.tvTitle);
            Intrinsics.checkExpressionValueIsNotNull(titleView, "tvTitle");
            titleView.setText(this.getString(R.string.daily_offer_battery_title));
            TextView descView = (TextView) this.getCachedView(R.id.tvDesc);
            Intrinsics.checkExpressionValueIsNotNull(descView, "tvDesc");
            descView.setText(this.getString(R.string.daily_offer_battery_tip));
            ImageView logoView = (ImageView) this.getCachedView(R.id.ivLogo);
            Intrinsics.checkExpressionValueIsNotNull(logoView, "ivLogo");
            Context context = logoView.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            // Coil loads the drawable resource asynchronously through the context's image loader
            // and sets it on ivLogo via an ImageViewTarget when it is ready. onCreate does not
            // wait for the load to finish.
            ImageLoader imageLoader = Coil.imageLoader(context);
            Integer data = R.drawable.tab_battery_active;
            Context requestContext = logoView.getContext();
            Intrinsics.checkExpressionValueIsNotNull(requestContext, "context");
            Bitmap.Config config = Build.VERSION.SDK_INT >= 26 ? Bitmap.Config.HARDWARE : Bitmap.Config.ARGB_8888;
            ImageViewTarget target = new ImageViewTarget(logoView);
            imageLoader.enqueue(new ImageRequest.Builder(requestContext).data(data).target(target).build());
            Button actionButton = (Button) this.getCachedView(R.id.btnAction);
            Intrinsics.checkExpressionValueIsNotNull(actionButton, "btnAction");
            actionButton.setText(this.getString(R.string.battery_optimize));
            actionButton = (Button) this.getCachedView(R.id.btnAction);
            actionButton.setOnClickListener(new DailyOfferClickListener(0, this));
        } else if (type == 1) {
            TextView titleView = (TextView) this.getCachedView(R.id.tvTitle);
            Intrinsics.checkExpressionValueIsNotNull(titleView, "tvTitle");
            titleView.setText(this.getString(R.string.daily_offer_defense_title));
            TextView descView = (TextView) this.getCachedView(R.id.tvDesc);
            Intrinsics.checkExpressionValueIsNotNull(descView, "tvDesc");
            descView.setText(this.getString(R.string.daily_offer_defense_tip));
            ImageView logoView = (ImageView) this.getCachedView(R.id.ivLogo);
            Intrinsics.checkExpressionValueIsNotNull(logoView, "ivLogo");
            Context context = logoView.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            ImageLoader imageLoader = Coil.imageLoader(context);
            Integer data = R.drawable.tab_antivirus_active;
            Context requestContext = logoView.getContext();
            Intrinsics.checkExpressionValueIsNotNull(requestContext, "context");
            Bitmap.Config config = Build.VERSION.SDK_INT >= 26 ? Bitmap.Config.HARDWARE : Bitmap.Config.ARGB_8888;
            ImageViewTarget target = new ImageViewTarget(logoView);
            imageLoader.enqueue(new ImageRequest.Builder(requestContext).data(data).target(target).build());
            Button actionButton = (Button) this.getCachedView(R.id.btnAction);
            Intrinsics.checkExpressionValueIsNotNull(actionButton, "btnAction");
            actionButton.setText(this.getString(R.string.antivirus_scan));
            actionButton = (Button) this.getCachedView(R.id.btnAction);
            actionButton.setOnClickListener(new DailyOfferClickListener(1, this));
        }

        ((TextView) this.getCachedView(R.id.tvSkip)).setOnClickListener(new DailyOfferClickListener(2, this));
        AppSettings settings = (AppSettings) this.store.getValue();
        // Switch to the next promo type, wrapping back to the first one
        int nextType = type + 1;
        StartPromoType.values();
        // Trace: a stored 0 becomes 1, and a stored 1 gives 2, which wraps to 0, so the two promos
        // alternate. The wrap tests only for exactly 2, so a stored 5 would be saved as 6.
        settings.setLastShownStartPromoType(nextType != 2 ? nextType : 0);
    }

    // Returns the view with the given id, caching lookups
    public View getCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // Ids are boxed to Integer keys. A null from findViewById is cached as null and is retried
        // on every call.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
