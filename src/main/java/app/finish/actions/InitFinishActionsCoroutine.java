/*
 * Coroutine body that builds the finish screen's action cards. It computes midnight at the start
 * of today and keeps each app.finish.FinishAction feature whose timestamp, stored in the
 * activity's data manager, is earlier than that. Each kept feature becomes a card, and its
 * description may embed a random number shown in red. If any feature is kept, the cards go into a
 * FinishActionAdapter on rvActions with the activity as the tap listener; otherwise no adapter is
 * set.
 */
package app.finish.actions;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.recyclerview.widget.RecyclerView;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import kotlinx.coroutines.CoroutineScope;

import tool.cleaner.phonebooster.R;
import tool.cleaner.phonebooster.ui.finish.FinishActivity;

@DebugMetadata(c = "tool.cleaner.phonebooster.ui.finish.FinishActivity$initFinishActions$1", f = "FinishActivity.kt", l = {}, m = "invokeSuspend")
public final class InitFinishActionsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // create assigns this receiver scope, but the body never reads it.
    public CoroutineScope scope;
    public final FinishActivity activity;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each launch gets a fresh instance that carries the same activity and stores the given
        // scope.
        if (completion != null) {
            InitFinishActionsCoroutine coroutine = new InitFinishActionsCoroutine(this.activity, completion);
            coroutine.scope = (CoroutineScope) value;
            return (Continuation<Unit>) (Continuation) coroutine;
        }
        Intrinsics.throwJavaNpe("completion");
        throw null;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int noNumber;
        // If the coroutine was resumed with a failure result, this rethrows it before any work
        // starts.
        kotlin.ResultKt.throwOnFailure(result);
        // Setting the hour, minute, second and millisecond to zero gives midnight at the start of
        // today in the device time zone. For example, 15:42 today becomes 00:00 today, and a
        // timestamp from 23:59 yesterday counts as stale.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        FinishActivity finishActivity = this.activity;
        Intrinsics.checkExpressionValueIsNotNull(today, "today");
        long timeInMillis = today.getTimeInMillis();
        int index = 0;
        Objects.requireNonNull(finishActivity);
        // Features that were not used since midnight each get an action card.
        ArrayList staleFeatures = new ArrayList();
        app.finish.FinishAction[] values = app.finish.FinishAction.values();
        int length = values.length;
        while (index < length) {
            app.finish.FinishAction feature = values[index];
            // A feature is kept only when its stored time is strictly earlier than midnight. One
            // used exactly at midnight or later is skipped.
            if (finishActivity.getDataManager().getLongValue(feature.timestampKey) < timeInMillis) {
                staleFeatures.add(feature);
            }
            index++;
        }
        if (!staleFeatures.isEmpty()) {
            ArrayList<FinishAction> actions = new ArrayList<>();
            Iterator iterator = staleFeatures.iterator();
            while (iterator.hasNext()) {
                app.finish.FinishAction staleFeature = (app.finish.FinishAction) iterator.next();
                String number;
                // The number depends on the feature's ordinal, and both ends of each range are
                // inclusive. Ordinal 0 picks an integer from 50 to 80, 2 from 200 to 400 and 3
                // from 3 to 15. Ordinal 4 picks one of eight values from 30.0 to 33.5 in steps of
                // 0.5, and any other ordinal gets no number.
                switch (staleFeature.ordinal()) {
                    case 0:
                        number = String.valueOf(RangesKt.random(new IntRange(50, 80), Random.Default));
                        break;
                    case 2:
                        number = String.valueOf(RangesKt.random(new IntRange(200, 400), Random.Default));
                        break;
                    case 3:
                        number = String.valueOf(RangesKt.random(new IntRange(3, 15), Random.Default));
                        break;
                    case 4:
                        // String.valueOf on a float always keeps the decimal part, so 31.0f
                        // becomes "31.0".
                        number = String.valueOf(ArraysKt.random(new float[]{30.0f, 30.5f, 31.0f, 31.5f, 32.0f, 32.5f, 33.0f, 33.5f}, Random.Default));
                        break;
                    default:
                        number = null;
                        break;
                }
                Activity activity = finishActivity;
                String key = staleFeature.timestampKey;
                SpannableString spannableString = null;
                int descStringId = staleFeature.descriptionResId;
                int iconId = staleFeature.iconResId;
                int buttonTextId = staleFeature.titleResId;
                Objects.requireNonNull(activity);
                // Without a number, the description string is used as it is. With a number, the
                // string is treated as a format pattern and the number is substituted into it.
                if ((number != null && number.length() != 0)) {
                    noNumber = 0;
                } else {
                    noNumber = 1;
                }
                if (noNumber != 0) {
                    spannableString = new SpannableString(activity.getString(descStringId));
                } else {
                    String string = activity.getString(descStringId);
                    Intrinsics.checkExpressionValueIsNotNull(string, "getString(descStringId)");
                    // The pattern must hold a placeholder that accepts a String, such as %s, and
                    // formatting uses the default locale. For example, "Found %s files" with "64"
                    // yields "Found 64 files".
                    String format = String.format(string, Arrays.copyOf(new Object[]{number}, 1));
                    Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(this, *args)");
                    spannableString = new SpannableString(format);
                    // Highlight the inserted number in red.
                    int start = format.indexOf(number);
                    spannableString.setSpan(new ForegroundColorSpan(Color.RED), start, number.length() + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // The card's key is the feature's timestampKey, and the feature's title resource
                // becomes the button text.
                actions.add(new FinishAction(key, iconId, spannableString, buttonTextId));
            }
            RecyclerView recyclerView = (RecyclerView) finishActivity.findCachedView(R.id.rvActions);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rvActions");
            // The activity is passed as the tap listener, so FinishActivity handles each card's
            // button taps.
            recyclerView.setAdapter(new FinishActionAdapter(actions, finishActivity));
        }
        return Unit.INSTANCE;
    }

    public InitFinishActionsCoroutine(FinishActivity finishActivity, Continuation completion) {
        super(2, completion);
        this.activity = finishActivity;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // A fresh instance is created and its body runs at once with Unit. The call returns Unit
        // rather than a suspension marker.
        InitFinishActionsCoroutine coroutine = (InitFinishActionsCoroutine) (Object) create(value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
