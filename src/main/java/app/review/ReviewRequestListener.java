/*
 * Callback for a ReviewInfo request made on MainActivity. When the request succeeds, it launches
 * the in-app review flow from that activity with the returned ReviewInfo. It also attaches a
 * ReviewCompleteListener so that the review is recorded when the flow ends.
 */
package app.review;

import android.content.Intent;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

import tool.cleaner.phonebooster.ui.main.MainActivity;

public final class ReviewRequestListener<ResultT> implements OnCompleteListener<ReviewInfo> {
    public final MainActivity mainActivity;

    public ReviewRequestListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task<ReviewInfo> request) {
        if (request == null) {
            Intrinsics.throwJavaNpe("request");
            throw null;
        }
        // A failed request is dropped with no logging and no retry, so no review flow is shown.
        if (request.isSuccessful()) {
            Object result = request.getResult();
            Intrinsics.checkExpressionValueIsNotNull(result, "request.result");
            ReviewInfo reviewInfo = (ReviewInfo) result;
            MainActivity mainActivity = this.mainActivity;
            ReviewManager reviewManager = mainActivity.reviewManager;
            // reviewManager is a late-initialized field, and reading it before MainActivity
            // assigns it throws UninitializedPropertyAccessException.
            if (reviewManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("reviewManager");
                throw null;
            }
            // Launches the in-app review flow and listens for its completion.
            Task<Void> flowTask = reviewManager.launchReviewFlow(mainActivity, reviewInfo);
            Intrinsics.checkExpressionValueIsNotNull(flowTask, "reviewManager.launchReviewFlow(this, reviewInfo)");
            ReviewCompleteListener listener = new ReviewCompleteListener<>(mainActivity);
            // The main-thread executor runs the completion callback on the UI thread.
            Executor executor = TaskExecutors.MAIN_THREAD;
            flowTask.addOnCompleteListener(executor, listener);
        }
    }
}
