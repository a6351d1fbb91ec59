package app.review;

import x.m.b.r;
import x.m.b.y_2;

public final class MainPagerAdapter extends y_2 {
    public MainPagerAdapter(r fragmentManager) {
        super(fragmentManager, 1);
    }

    // Number of pages.
    @Override
    public int c() {
        return 7;
    }
}
