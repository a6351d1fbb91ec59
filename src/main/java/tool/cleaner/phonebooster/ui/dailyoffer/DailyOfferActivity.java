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

import c0.d_2;
import c0.p.g;
import c0.s.b.i;

import coil.target.ImageViewTarget;

import d0.r;

import java.util.HashMap;

import tool.cleaner.phonebooster.R;

import unnamed.DailyOfferClickListener;

import z.c0.c;
import z.h;
import z.x.f;

public final class DailyOfferActivity extends BaseActivity {
    public HashMap viewCache;
    public final d_2 store;

    public DailyOfferActivity() {
        super();
        this.store = x.t.a.a_2.b(c0.e.NONE, new DailyOfferStoreProvider(this, null, null));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_daily_offer);
        int type = ((AppSettings) this.store.getValue()).getLastShownStartPromoType();
        if (type == 0) {
            TextView titleView = (TextView) this.getCachedView(R.id.tvTitle);
            i.b(titleView, "tvTitle");
            titleView.setText(this.getString(R.string.daily_offer_battery_title));
            TextView descView = (TextView) this.getCachedView(R.id.tvDesc);
            i.b(descView, "tvDesc");
            descView.setText(this.getString(R.string.daily_offer_battery_tip));
            ImageView logoView = (ImageView) this.getCachedView(R.id.ivLogo);
            i.b(logoView, "ivLogo");
            Context context = logoView.getContext();
            i.b(context, "context");
            h imageLoader = z.b.a(context);
            Integer data = R.drawable.tab_battery_active;
            Context requestContext = logoView.getContext();
            i.b(requestContext, "context");
            g emptyList = g.a_4;
            Bitmap.Config config = Build.VERSION.SDK_INT >= 26 ? Bitmap.Config.HARDWARE : Bitmap.Config.ARGB_8888;
            ImageViewTarget target = new ImageViewTarget(logoView);
            ColorDrawable defaultDrawable = c.a_4;
            r headers = c.b;
            i.b(headers, "headers?.build().orEmpty()");
            f parameters = f.b;
            imageLoader.a(new z.x.d_2(requestContext, data, null, emptyList, null, null, emptyList, config, null, null, null,
                    null, null, null, null, null, null, null, null, headers, parameters, target, null, null, 0, null, 0,
                    null, 0, null));
            Button actionButton = (Button) this.getCachedView(R.id.btnAction);
            i.b(actionButton, "btnAction");
            actionButton.setText(this.getString(R.string.battery_optimize));
            actionButton = (Button) this.getCachedView(R.id.btnAction);
            actionButton.setOnClickListener(new DailyOfferClickListener(0, this));
        } else if (type == 1) {
            TextView titleView = (TextView) this.getCachedView(R.id.tvTitle);
            i.b(titleView, "tvTitle");
            titleView.setText(this.getString(R.string.daily_offer_defense_title));
            TextView descView = (TextView) this.getCachedView(R.id.tvDesc);
            i.b(descView, "tvDesc");
            descView.setText(this.getString(R.string.daily_offer_defense_title));
            ImageView logoView = (ImageView) this.getCachedView(R.id.ivLogo);
            i.b(logoView, "ivLogo");
            Context context = logoView.getContext();
            i.b(context, "context");
            h imageLoader = z.b.a(context);
            Integer data = R.drawable.tab_antivirus_active;
            Context requestContext = logoView.getContext();
            i.b(requestContext, "context");
            g emptyList = g.a_4;
            Bitmap.Config config = Build.VERSION.SDK_INT >= 26 ? Bitmap.Config.HARDWARE : Bitmap.Config.ARGB_8888;
            ImageViewTarget target = new ImageViewTarget(logoView);
            ColorDrawable defaultDrawable = c.a_4;
            r headers = c.b;
            i.b(headers, "headers?.build().orEmpty()");
            f parameters = f.b;
            imageLoader.a(new z.x.d_2(requestContext, data, null, emptyList, null, null, emptyList, config, null, null, null,
                    null, null, null, null, null, null, null, null, headers, parameters, target, null, null, 0, null, 0,
                    null, 0, null));
            Button actionButton = (Button) this.getCachedView(R.id.btnAction);
            i.b(actionButton, "btnAction");
            actionButton.setText(this.getString(R.string.antivirus_scan));
            actionButton = (Button) this.getCachedView(R.id.btnAction);
            actionButton.setOnClickListener(new DailyOfferClickListener(1, this));
        }

        ((TextView) this.getCachedView(R.id.tvSkip)).setOnClickListener(new DailyOfferClickListener(2, this));
        AppSettings settings = (AppSettings) this.store.getValue();
        // Switch to the next promo type, wrapping back to the first one
        int nextType = type + 1;
        StartPromoType.values();
        settings.setLastShownStartPromoType(nextType != 2 ? nextType : 0);
    }

    // Returns the view with the given id, caching lookups
    public View getCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
