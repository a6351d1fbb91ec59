/*
 * Completion callback for the in-app review flow that records the review as done in MainActivity's
 * key storage.
 */
package app.review;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.Intrinsics;

import tool.cleaner.phonebooster.ui.main.MainActivity;

public final class ReviewCompleteListener<ResultT> implements OnCompleteListener<Void> {
    public final MainActivity mainActivity;

    public ReviewCompleteListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task<Void> task) {
        if (task == null) {
            Intrinsics.throwJavaNpe("it");
            throw null;
        }
        // The outcome of the task is not checked, so the flag is set after a failed flow as well
        // as a successful one.
        MainActivity mainActivity = this.mainActivity;
        mainActivity.getKeyStorage().setReviewed(true);
    }
}
