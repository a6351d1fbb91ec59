package app.review;

import a0.e.b.f.a.g.e;
import a0.e.b.f.a.g.g;
import a0.e.b.f.a.g.n;
import a0.e.b.f.a.g.r;

import android.content.Intent;

import c0.s.b.i;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import java.util.concurrent.Executor;

import tool.cleaner.phonebooster.ui.main.MainActivity;

public final class ReviewRequestListener<ResultT> implements a0.e.b.f.a.g.a<a0.e.b.f.a.e.a> {
    public final MainActivity mainActivity;

    public ReviewRequestListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override // a0.e.b.f.a.g.a
    public final void a(r<a0.e.b.f.a.e.a> request) {
        if (request == null) {
            i.e("request");
            throw null;
        }
        if (request.e()) {
            Object result = request.d();
            i.b(result, "request.result");
            a0.e.b.f.a.e.a reviewInfo = (a0.e.b.f.a.e.a) result;
            MainActivity mainActivity = this.mainActivity;
            a0.e.b.f.a.e.d_2 reviewManager = mainActivity.reviewManager;
            if (reviewManager == null) {
                i.g("reviewManager");
                throw null;
            }
            // Launches the in-app review flow and listens for its completion.
            Intent intent = new Intent(mainActivity, PlayCoreDialogWrapperActivity.class);
            intent.putExtra("confirmation_intent", reviewInfo.a());
            n taskSource = new n<>();
            intent.putExtra("result_receiver", new a0.e.b.f.a.e.c(reviewManager.b, taskSource));
            mainActivity.startActivity(intent);
            r flowTask = taskSource.a;
            i.b(flowTask, "reviewManager.launchReviewFlow(this, reviewInfo)");
            ReviewCompleteListener listener = new ReviewCompleteListener<>(mainActivity);
            Executor executor = e.a;
            flowTask.b.a(new g<>(executor, listener));
            flowTask.c();
        }
    }
}
