/*
 * Result screen shown after an optimization task. It reads a status text and a numeric type from
 * the launching intent and picks the title, icon and image by type. For types 0, 3 and 4 it also
 * clears the matching "needed" flag and stamps a completion time. onCreate counts the visit,
 * starts a coroutine for the follow-up action list, and requests a native ad and an interstitial
 * ad. Tapping an action opens the screen whose key matches, stores the current time under that
 * same key and closes this activity. The activity owns the native ad: it destroys the ad when a
 * new one replaces it and in onDestroy.
 */
package tool.cleaner.phonebooster.ui.finish;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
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
import app.BaseActivity;
import app.boost.BoostFragment;
import app.finish.actions.FinishAction;
import app.finish.actions.FinishActionAdapter;
import app.finish.actions.FinishAdLoadCallback;
import app.finish.actions.InitFinishActionsCoroutine;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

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

import timber.log.Timber;

public final class FinishActivity extends BaseActivity implements BoostFragment.OnFragmentListener, NativeAdHelper.NativeAdListener, FinishActionAdapter.ActionSelectedListener {
    public static final int REQUEST_CODE = 0;
    /**
     * Holds the native ad currently delivered to this activity, or null before the first load.
     */
    public NativeAd nativeAd;
    /**
     * With LazyThreadSafetyMode.NONE the lazy takes no lock, so it should only be read from one
     * thread. Here that is the main thread via getDataManager.
     */
    public final Lazy dataManagerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DataManagerProvider(this, null, null));

    /**
     * Replaced in onCreate by the "status" extra, or by "" when that extra is absent.
     */
    public String status = "";

    /**
     * onCreate overwrites this with the "type" extra, which defaults to 0 rather than 1, so a
     * launch without the extra shows the boost result.
     */
    public int type = 1;

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        // The old ad is destroyed before the reference is replaced, so at most one loaded ad is
        // held at a time.
        NativeAd previousAd = this.nativeAd;
        if (previousAd != null) {
            previousAd.destroy();
        }
        this.nativeAd = ad;
    }

    /**
     * Swaps the progress area for the result views and makes them visible before the finish panel
     * animates in. If the order were reversed, the animation would run on a hidden panel.
     */
    public final void showResult() {
        RelativeLayout relativeLayout = (RelativeLayout) findCachedView(R.id.rlProgress);
        Intrinsics.checkExpressionValueIsNotNull(relativeLayout, "rlProgress");
        relativeLayout.setVisibility(View.GONE);
        ImageView imageView = (ImageView) findCachedView(R.id.ivImage);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "ivImage");
        imageView.setVisibility(View.VISIBLE);
        Button button = (Button) findCachedView(R.id.btnComplete);
        Intrinsics.checkExpressionValueIsNotNull(button, "btnComplete");
        button.setVisibility(View.VISIBLE);
        Space space = (Space) findCachedView(R.id.space1);
        Intrinsics.checkExpressionValueIsNotNull(space, "space1");
        space.setVisibility(View.VISIBLE);
        Space space2 = (Space) findCachedView(R.id.space2);
        Intrinsics.checkExpressionValueIsNotNull(space2, "space2");
        space2.setVisibility(View.VISIBLE);
        LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.llFinish);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "llFinish");
        linearLayout.setVisibility(View.VISIBLE);
        slideInContent();
    }

    public final void slideInContent() {
        // X stays at 0. Y moves from 1.0 of the panel's own height below its place up to 0, so the
        // panel slides up into position over 1000 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation.setDuration(1000L);
        ((LinearLayout) findCachedView(R.id.llFinish)).startAnimation(translateAnimation);
    }

    /**
     * Lazily created id-to-View map backing findCachedView.
     */
    public HashMap viewCache;

    /**
     * Builds the launch intent with the "status" and "type" extras that onCreate reads. A null
     * context or status throws an NPE naming that parameter.
     */
    public static final Intent createIntent(Context context, String status, int type) {
        if (context == null) {
            Intrinsics.throwJavaNpe("context");
            throw null;
        } else if (status != null) {
            Intent intent = new Intent(context, FinishActivity.class);
            intent.putExtra("status", status);
            intent.putExtra("type", type);
            return intent;
        } else {
            Intrinsics.throwJavaNpe("status");
            throw null;
        }
    }

    /**
     * Same checks and extras as createIntent, but it starts the activity directly from the given
     * context.
     */
    public static final void start(Context context, String status, int type) {
        if (context == null) {
            Intrinsics.throwJavaNpe("context");
            throw null;
        } else if (status != null) {
            Intent intent = new Intent(context, FinishActivity.class);
            intent.putExtra("status", status);
            intent.putExtra("type", type);
            context.startActivity(intent);
        } else {
            Intrinsics.throwJavaNpe("status");
            throw null;
        }
    }

    /**
     * The first call runs DataManagerProvider.invoke; later calls return the same AppSettings.
     */
    public final AppSettings getDataManager() {
        return (AppSettings) this.dataManagerLazy.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_finish);
        // Increments on every onCreate, including recreation after a configuration change. For
        // example, a count of 4 becomes 5.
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
        Intrinsics.checkExpressionValueIsNotNull(textView, "tvStatus");
        textView.setText(this.status);
        // Maps the type to its visuals. 0 means boost; 1 and 12 mean safety; 2 means
        // notifications; 3 and 14 mean clean (14 with the initial-scan image); 4 means CPU; 5
        // means battery. Any other value keeps the layout's default title and images.
        int resultType = this.type;
        if (resultType == 0) {
            TextView textView2 = (TextView) findCachedView(R.id.tvTitle);
            Intrinsics.checkExpressionValueIsNotNull(textView2, "tvTitle");
            textView2.setText(getString(R.string.finish_optimize));
            ((ImageView) findCachedView(R.id.ivIcon)).setImageResource(R.drawable.boost);
            ((ImageView) findCachedView(R.id.ivImage)).setImageResource(R.drawable.ic_result_optimized);
            // Of all the branches, only boost (0), clean (3) and CPU (4) clear their flag and
            // store the current epoch-millisecond time under their action's timestamp key.
            RocketBoosterApp.boostNeeded.postValue(Boolean.FALSE);
            getDataManager().setLongValue(app.finish.FinishAction.BOOST.timestampKey, new Date().getTime());
        } else if (resultType != 1) {
            if (resultType != 2) {
                if (resultType == 3) {
                    TextView textView3 = (TextView) findCachedView(R.id.tvTitle);
                    Intrinsics.checkExpressionValueIsNotNull(textView3, "tvTitle");
                    textView3.setText(getString(R.string.finish_garbage_cleaned));
                    ((ImageView) findCachedView(R.id.ivIcon)).setImageResource(R.drawable.clean);
                    ((ImageView) findCachedView(R.id.ivImage)).setImageResource(R.drawable.ic_result_garbage_cleaned);
                    RocketBoosterApp.cleanNeeded.postValue(Boolean.FALSE);
                    getDataManager().setLongValue(app.finish.FinishAction.CLEAN.timestampKey, new Date().getTime());
                } else if (resultType == 4) {
                    TextView textView4 = (TextView) findCachedView(R.id.tvTitle);
                    Intrinsics.checkExpressionValueIsNotNull(textView4, "tvTitle");
                    textView4.setText(getString(R.string.finish_cpu_accelerated));
                    ((ImageView) findCachedView(R.id.ivIcon)).setImageResource(R.drawable.cpu);
                    ((ImageView) findCachedView(R.id.ivImage)).setImageResource(R.drawable.ic_result_cpu_accelerated);
                    RocketBoosterApp.cpuNeeded.postValue(Boolean.FALSE);
                    getDataManager().setLongValue(app.finish.FinishAction.CPU.timestampKey, new Date().getTime());
                } else if (resultType == 5) {
                    TextView textView5 = (TextView) findCachedView(R.id.tvTitle);
                    Intrinsics.checkExpressionValueIsNotNull(textView5, "tvTitle");
                    textView5.setText(getString(R.string.finish_battery_increased));
                    ((ImageView) findCachedView(R.id.ivIcon)).setImageResource(R.drawable.battery);
                    ((ImageView) findCachedView(R.id.ivImage)).setImageResource(R.drawable.ic_result_battery_increased);
                } else if (resultType == 12) {
                    TextView textView6 = (TextView) findCachedView(R.id.tvTitle);
                    Intrinsics.checkExpressionValueIsNotNull(textView6, "tvTitle");
                    textView6.setText(getString(R.string.finish_safety));
                    ((ImageView) findCachedView(R.id.ivIcon)).setImageResource(R.drawable.antivirus);
                    ((ImageView) findCachedView(R.id.ivImage)).setImageResource(R.drawable.ic_result_safe);
                } else if (resultType == 14) {
                    TextView textView7 = (TextView) findCachedView(R.id.tvTitle);
                    Intrinsics.checkExpressionValueIsNotNull(textView7, "tvTitle");
                    textView7.setText(getString(R.string.finish_garbage_cleaned));
                    ((ImageView) findCachedView(R.id.ivIcon)).setImageResource(R.drawable.clean);
                    ((ImageView) findCachedView(R.id.ivImage)).setImageResource(R.drawable.initial_scan_result);
                }
            } else {
                TextView textView8 = (TextView) findCachedView(R.id.tvTitle);
                Intrinsics.checkExpressionValueIsNotNull(textView8, "tvTitle");
                textView8.setText(getString(R.string.finish_lock));
                ((ImageView) findCachedView(R.id.ivIcon)).setImageResource(R.drawable.tab_notification_inactive);
                ((ImageView) findCachedView(R.id.ivImage)).setImageResource(R.drawable.ic_result_notification_cleaned);
            }
        } else {
            TextView textView9 = (TextView) findCachedView(R.id.tvTitle);
            Intrinsics.checkExpressionValueIsNotNull(textView9, "tvTitle");
            textView9.setText(getString(R.string.finish_safety));
            ((ImageView) findCachedView(R.id.ivIcon)).setImageResource(R.drawable.antivirus);
            ((ImageView) findCachedView(R.id.ivImage)).setImageResource(R.drawable.ic_result_safe);
        }
        ((ImageView) findCachedView(R.id.ivClose)).setOnClickListener(new FinishActivityClickListener(0, this));
        ((Button) findCachedView(R.id.btnComplete)).setOnClickListener(new FinishActivityClickListener(1, this));
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.rvActions);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rvActions");
        // The action list starts hidden and gets a vertical layout before the coroutine below is
        // launched.
        recyclerView.setVisibility(View.GONE);
        RecyclerView recyclerView2 = (RecyclerView) findCachedView(R.id.rvActions);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "rvActions");
        recyclerView2.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        RecyclerView recyclerView3 = (RecyclerView) findCachedView(R.id.rvActions);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView3, "rvActions");
        // Stops the RecyclerView from taking part in nested scrolling with its parent.
        recyclerView3.setNestedScrollingEnabled(false);
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);
        // Runs InitFinishActionsCoroutine on the main dispatcher in the lifecycle scope, which
        // cancels it when the activity is destroyed.
        BuildersKt.launch(lifecycleScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new InitFinishActionsCoroutine(this, null));
        // This activity is passed as the listener, so results come back through onNativeAdLoaded
        // or onNativeAdFailed.
        NativeAdHelper.loadNativeAd(R.string.ad_native, this, this);
        // Coroutine body that requests the default interstitial ad.
        final class InterstitialAdLoader extends SuspendLambda implements Function2<Object, Object, Object> {
            /**
             * Bound by create to the scope the coroutine was launched in.
             */
            public CoroutineScope scope;

            @Override
            public final Object invokeSuspend(Object result) {
                // If the coroutine resumed with a failure, this rethrows it before any ad is
                // requested.
                ResultKt.throwOnFailure(result);
                FinishActivity finishActivity = FinishActivity.this;
                Objects.requireNonNull(finishActivity);
                AdRequest.Builder builder = new AdRequest.Builder();
                AdRequest build = builder.build();
                // The load runs asynchronously; FinishAdLoadCallback receives the outcome together
                // with this activity.
                InterstitialAd.load(finishActivity, finishActivity.getString(R.string.ad_inter_default), build, new FinishAdLoadCallback(finishActivity));
                return Unit.INSTANCE;
            }

            public InterstitialAdLoader(Continuation completion) {
                // Arity 2 matches Function2: the scope and the continuation.
                super(2, completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                if (completion != null) {
                    InterstitialAdLoader interstitialAdLoader = new InterstitialAdLoader(completion);
                    interstitialAdLoader.scope = (CoroutineScope) value;
                    return (Continuation<Unit>) (Continuation) interstitialAdLoader;
                }
                Intrinsics.throwJavaNpe("completion");
                throw null;
            }

            @Override
            public final Object invoke(Object value, Object completion) {
                // Creates the bound instance and runs its body immediately with Unit as the resume
                // value.
                return ((InterstitialAdLoader) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }
        }

        // launchWhenCreated holds the body until the lifecycle has reached at least CREATED.
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenCreated(new InterstitialAdLoader(null));
    }

    public InterstitialAd interstitialAd;

    @Override
    public void onNativeAdFailed() {
        // A failed native ad is only logged; no retry follows.
        Timber.e("failNative");
    }

    @Override
    public void onActionClick(FinishAction finishAction) {
        if (finishAction == null) {
            Intrinsics.throwJavaNpe("action");
            throw null;
        }
        String key = finishAction.key;
        if (Intrinsics.areEqual(key, "finish_action_boost_last_timestamp")) {
            startActivity(new Intent(this, BoostActivity.class));
        } else if (Intrinsics.areEqual(key, "finish_action_antivirus_last_timestamp")) {
            startActivity(new Intent(this, DetectThreatActivity.class));
        } else if (Intrinsics.areEqual(key, "finish_action_clean_last_timestamp")) {
            startActivity(new Intent(this, CleanActivity.class));
        } else if (Intrinsics.areEqual(key, "finish_action_battery_last_timestamp")) {
            Intent intent = new Intent(this, AppActivity.class);
            intent.putExtra("TYPE", 5);
            startActivity(intent);
        } else if (Intrinsics.areEqual(key, "finish_action_cpu_last_timestamp")) {
            Intent intent2 = new Intent(this, AppActivity.class);
            intent2.putExtra("TYPE", 4);
            startActivity(intent2);
        }
        // The stored time is the current epoch milliseconds, under the action's own key.
        getDataManager().setLongValue(key, new Date().getTime());
        finish();
    }

    @Override
    public void onDestroy() {
        // The native ad is released before super.onDestroy; after this the reference is not used
        // again.
        NativeAd ad = this.nativeAd;
        if (ad != null) {
            ad.destroy();
        }
        super.onDestroy();
    }

    /**
     * Same memoizing lookup as in the threat popup. A stored null reads as absent, so a view that
     * findViewById cannot find is looked up again on each call.
     */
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
