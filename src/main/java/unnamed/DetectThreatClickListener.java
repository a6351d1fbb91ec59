/*
 * Click listener for DetectThreatActivity, where kind picks the action. Kind 0 finishes the
 * activity. Kind 1 runs TrustAllCoroutine.trustAll with the activity in a coroutine on the default
 * dispatcher. Any other kind throws a NullPointerException.
 */
package unnamed;

import android.view.View;

import defense.TrustAllCoroutine;

import tool.cleaner.phonebooster.ui.defense.DetectThreatActivity;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class DetectThreatClickListener implements View.OnClickListener {

	public final int kind;

	public final Object target;

	public DetectThreatClickListener(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		switch (this.kind) {
		case 0:
			((DetectThreatActivity)this.target).finish();
			return;
		case 1:
			DetectThreatActivity activity = (DetectThreatActivity)this.target;
			// GlobalScope is not tied to the activity's lifecycle, so the job keeps running after
			// the screen closes and holds the activity until the job completes.
			BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getDefault(), CoroutineStart.DEFAULT, (scope, cont) -> TrustAllCoroutine.trustAll(activity, cont));
			return;
		default:
			throw null;
		}
	}
}
