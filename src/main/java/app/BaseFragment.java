package app;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
    public void clearViewCache() {
    }

    @Override
    public void Y() {
        this.H = true;
        clearViewCache();
    }
}
