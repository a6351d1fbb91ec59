package tool.cleaner.phonebooster.ui.finish;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.listener.NativeAdHelper;
import app.data.repository.AppSettings;
import app.data.repository.Priority;
import app.BaseActivity;
import app.boost.BoostFragment;
import app.finish.actions.FinishAction;
import app.finish.actions.FinishActionAdapter;
import app.finish.actions.FinishAdLoadCallback;
import app.finish.actions.InitFinishActionsCoroutine;

import c0.d_2;
import c0.n;
import c0.q.j.a.h;
import c0.s.a.p;
import c0.s.b.i;

import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

import tool.cleaner.phonebooster.R;
import tool.cleaner.phonebooster.RocketBoosterApp;
import tool.cleaner.phonebooster.ui.apps.AppActivity;
import tool.cleaner.phonebooster.ui.boost.BoostActivity;
import tool.cleaner.phonebooster.ui.clean.CleanActivity;
import tool.cleaner.phonebooster.ui.defense.DetectThreatActivity;

import unnamed.FinishActivityClickListener;

import v.a.a.l;
import v.a.b0_2;
import v.a.p0;
import v.a.z_2;

import x.p.k;
import x.p.q;
import x.p.w_2;

public final class FinishActivity extends BaseActivity implements BoostFragment.OnFragmentListener, NativeAdHelper.NativeAdListener, FinishActionAdapter.ActionSelectedListener {
    public static final int REQUEST_CODE = 0;
    public a0.e.b.d.a.b0.b nativeAd;
    public final d_2 dataManagerLazy = x.t.a.a_2.b(c0.e.NONE, new DataManagerProvider(this, null, null));

    public String status = "";

    public int type = 1;

    @Override
    public void onNativeAdLoaded(a0.e.b.d.a.b0.b ad) {
        a0.e.b.d.a.b0.b previousAd = this.nativeAd;
        if (previousAd != null) {
            previousAd.a();
        }
        this.nativeAd = ad;
    }

    public final void showResult() {
        RelativeLayout relativeLayout = (RelativeLayout) findCachedView(R.id.rlProgress);
        i.b(relativeLayout, "rlProgress");
        relativeLayout.setVisibility(8);
        ImageView imageView = (ImageView) findCachedView(R.id.ivImage);
        i.b(imageView, "ivImage");
        imageView.setVisibility(0);
        Button button = (Button) findCachedView(R.id.btnComplete);
        i.b(button, "btnComplete");
        button.setVisibility(0);
        Space space = (Space) findCachedView(R.id.space1);
        i.b(space, "space1");
        space.setVisibility(0);
        Space space2 = (Space) findCachedView(R.id.space2);
        i.b(space2, "space2");
        space2.setVisibility(0);
        LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.llFinish);
        i.b(linearLayout, "llFinish");
        linearLayout.setVisibility(0);
        slideInContent();
    }

    public final void slideInContent() {
        TranslateAnimation translateAnimation = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 1.0f, 1, 0.0f);
        translateAnimation.setDuration(1000L);
        ((LinearLayout) findCachedView(R.id.llFinish)).startAnimation(translateAnimation);
    }

    public HashMap viewCache;

    public static final Intent createIntent(Context context, String str, int type) {
        if (context == null) {
            i.e("context");
            throw null;
        } else if (str != null) {
            Intent intent = new Intent(context, FinishActivity.class);
            intent.putExtra("status", str);
            intent.putExtra("type", type);
            return intent;
        } else {
            i.e("status");
            throw null;
        }
    }

    public static final void start(Context context, String str, int type) {
        if (context == null) {
            i.e("context");
            throw null;
        } else if (str != null) {
            Intent intent = new Intent(context, FinishActivity.class);
            intent.putExtra("status", str);
            intent.putExtra("type", type);
            context.startActivity(intent);
        } else {
            i.e("status");
            throw null;
        }
    }

    public final AppSettings getDataManager() {
        return (AppSettings) this.dataManagerLazy.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_finish);
        getDataManager().setScanCount(getDataManager().getScanCount() + 1);
        String stringExtra = getIntent().getStringExtra("status");
        if (stringExtra == null) {
            stringExtra = "";
        }
        this.status = stringExtra;
        this.type = getIntent().getIntExtra("type", 0);
        Intent intent = getIntent();
        if (intent != null) {
            intent.getBooleanExtra("start", false);
        }
        TextView textView = (TextView) findCachedView(R.id.tvStatus);
        i.b(textView, "tvStatus");
        textView.setText(this.status);
        int resultType = this.type;
        if (resultType == 0) {
            TextView textView2 = (TextView) findCachedView(R.id.tvTitle);
            i.b(textView2, "tvTitle");
            textView2.setText(getString(R.string.finish_optimize));
            ((ImageView) findCachedView(R.id.ivIcon)).setImageResource(R.drawable.boost);
            ((ImageView) findCachedView(R.id.ivImage)).setImageResource(R.drawable.ic_result_optimized);
            w_2<Priority> priorityData = RocketBoosterApp.priorityData;
            RocketBoosterApp.boostNeeded.g(Boolean.FALSE);
        } else if (resultType != 1) {
            if (resultType != 2) {
                if (resultType == 3) {
                    TextView textView3 = (TextView) findCachedView(R.id.tvTitle);
                    i.b(textView3, "tvTitle");
                    textView3.setText(getString(R.string.finish_garbage_cleaned));
                    ((ImageView) findCachedView(R.id.ivIcon)).setImageResource(R.drawable.clean);
                    ((ImageView) findCachedView(R.id.ivImage)).setImageResource(R.drawable.ic_result_garbage_cleaned);
                    w_2<Priority> priorityData2 = RocketBoosterApp.priorityData;
                    RocketBoosterApp.cleanNeeded.g(Boolean.FALSE);
                } else if (resultType == 4) {
                    TextView textView4 = (TextView) findCachedView(R.id.tvTitle);
                    i.b(textView4, "tvTitle");
                    textView4.setText(getString(R.string.finish_cpu_accelerated));
                    ((ImageView) findCachedView(R.id.ivIcon)).setImageResource(R.drawable.cpu);
                    ((ImageView) findCachedView(R.id.ivImage)).setImageResource(R.drawable.ic_result_cpu_accelerated);
                    w_2<Priority> priorityData3 = RocketBoosterApp.priorityData;
                    RocketBoosterApp.cpuNeeded.g(Boolean.FALSE);
                } else if (resultType == 5) {
                    TextView textView5 = (TextView) findCachedView(R.id.tvTitle);
                    i.b(textView5, "tvTitle");
                    textView5.setText(getString(R.string.finish_battery_increased));
                    ((ImageView) findCachedView(R.id.ivIcon)).setImageResource(R.drawable.battery);
                    ((ImageView) findCachedView(R.id.ivImage)).setImageResource(R.drawable.ic_result_battery_increased);
                } else if (resultType == 12) {
                    TextView textView6 = (TextView) findCachedView(R.id.tvTitle);
                    i.b(textView6, "tvTitle");
                    textView6.setText(getString(R.string.finish_safety));
                    ((ImageView) findCachedView(R.id.ivIcon)).setImageResource(R.drawable.antivirus);
                    ((ImageView) findCachedView(R.id.ivImage)).setImageResource(R.drawable.ic_result_safe);
                } else if (resultType == 14) {
                    TextView textView7 = (TextView) findCachedView(R.id.tvTitle);
                    i.b(textView7, "tvTitle");
                    textView7.setText(getString(R.string.finish_garbage_cleaned));
                    ((ImageView) findCachedView(R.id.ivIcon)).setImageResource(R.drawable.clean);
                    ((ImageView) findCachedView(R.id.ivImage)).setImageResource(R.drawable.initial_scan_result);
                }
            } else {
                TextView textView8 = (TextView) findCachedView(R.id.tvTitle);
                i.b(textView8, "tvTitle");
                textView8.setText(getString(R.string.finish_lock));
                ((ImageView) findCachedView(R.id.ivIcon)).setImageResource(R.drawable.tab_notification_inactive);
                ((ImageView) findCachedView(R.id.ivImage)).setImageResource(R.drawable.ic_result_notification_cleaned);
            }
        } else {
            TextView textView9 = (TextView) findCachedView(R.id.tvTitle);
            i.b(textView9, "tvTitle");
            textView9.setText(getString(R.string.finish_safety));
            ((ImageView) findCachedView(R.id.ivIcon)).setImageResource(R.drawable.antivirus);
            ((ImageView) findCachedView(R.id.ivImage)).setImageResource(R.drawable.ic_result_safe);
        }
        ((ImageView) findCachedView(R.id.ivClose)).setOnClickListener(new FinishActivityClickListener(0, this));
        ((Button) findCachedView(R.id.btnComplete)).setOnClickListener(new FinishActivityClickListener(1, this));
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.rvActions);
        i.b(recyclerView, "rvActions");
        recyclerView.setVisibility(8);
        RecyclerView recyclerView2 = (RecyclerView) findCachedView(R.id.rvActions);
        i.b(recyclerView2, "rvActions");
        recyclerView2.setLayoutManager(new LinearLayoutManager(1, false));
        RecyclerView recyclerView3 = (RecyclerView) findCachedView(R.id.rvActions);
        i.b(recyclerView3, "rvActions");
        recyclerView3.setNestedScrollingEnabled(false);
        k lifecycleScope = q.a(this);
        z_2 dispatcher = p0.a;
        a0.e.b.e.a.G0(lifecycleScope, l.b, null, new InitFinishActionsCoroutine(this, null), 2, null);
        NativeAdHelper.loadNativeAd(R.string.ad_native, this, this);
        // Coroutine body that requests the default interstitial ad.
        final class InterstitialAdLoader extends h implements p {
            public b0_2 scope;

            @Override
            public final Object n(Object obj) {
                a0.e.b.e.a.u1(obj);
                FinishActivity finishActivity = FinishActivity.this;
                int requestCode = FinishActivity.REQUEST_CODE;
                Objects.requireNonNull(finishActivity);
                a0.e.b.d.a.e.a builder = new a0.e.b.d.a.e.a();
                a0.e.b.d.a.e build = new a0.e.b.d.a.e(builder);
                a0.e.b.d.a.z.a.a(finishActivity, finishActivity.getString(R.string.ad_inter_default), build, new FinishAdLoadCallback(finishActivity));
                return n.a;
            }

            public InterstitialAdLoader(c0.q.d_2 completion) {
                super(2, completion);
            }

            @Override
            public final c0.q.d_2<n> l(Object obj, c0.q.d_2<?> completion) {
                if (completion != null) {
                    InterstitialAdLoader interstitialAdLoader = new InterstitialAdLoader(completion);
                    interstitialAdLoader.scope = (b0_2) obj;
                    return (c0.q.d_2<n>) (c0.q.d_2) interstitialAdLoader;
                }
                i.e("completion");
                throw null;
            }

            @Override
            public final Object h(Object obj, Object obj2) {
                return ((InterstitialAdLoader) (Object) l(obj, (c0.q.d_2) obj2)).n(n.a);
            }
        }

        q.a(this).b(new InterstitialAdLoader(null));
    }

    public a0.e.b.d.a.z.a interstitialAd;

    @Override
    public void onNativeAdFailed() {
        g0.a.a.b("failNative");
    }

    @Override
    public void onActionClick(FinishAction finishAction) {
        if (finishAction == null) {
            i.e("action");
            throw null;
        }
        String str = finishAction.key;
        if (i.a(str, "finish_action_boost_last_timestamp")) {
            startActivity(new Intent(this, BoostActivity.class));
        } else if (i.a(str, "finish_action_antivirus_last_timestamp")) {
            startActivity(new Intent(this, DetectThreatActivity.class));
        } else if (i.a(str, "finish_action_clean_last_timestamp")) {
            startActivity(new Intent(this, CleanActivity.class));
        } else if (i.a(str, "finish_action_battery_last_timestamp")) {
            Intent intent = new Intent(this, AppActivity.class);
            intent.putExtra("TYPE", 5);
            startActivity(intent);
        } else if (i.a(str, "finish_action_cpu_last_timestamp")) {
            Intent intent2 = new Intent(this, AppActivity.class);
            intent2.putExtra("TYPE", 4);
            startActivity(intent2);
        }
        String str2 = finishAction.key;
        getDataManager().setLongValue(str2, new Date().getTime());
        finish();
    }

    @Override
    public void onDestroy() {
        a0.e.b.d.a.b0.b ad = this.nativeAd;
        if (ad != null) {
            ad.a();
        }
        super.onDestroy();
    }

    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
