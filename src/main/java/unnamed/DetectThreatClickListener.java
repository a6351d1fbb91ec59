package unnamed;

import android.view.View;

import defense.TrustAllCoroutine;

import tool.cleaner.phonebooster.ui.defense.DetectThreatActivity;

import v.a.a1;
import v.a.p0;

public final class DetectThreatClickListener implements View.OnClickListener {

	public final int kind;

	public final Object target;

	public DetectThreatClickListener(int i, Object obj) {
		this.kind = i;
		this.target = obj;
	}

	@Override
	public final void onClick(View view) {
		switch (this.kind) {
		case 0:
			((DetectThreatActivity)this.target).finish();
			return;
		case 1:
			DetectThreatActivity activity = (DetectThreatActivity)this.target;
			int i = DetectThreatActivity.NO_FLAG;
			a0.e.b.e.a.G0(a1.a, p0.a, null, new TrustAllCoroutine(activity, null), 2, null);
			return;
		default:
			throw null;
		}
	}
}
