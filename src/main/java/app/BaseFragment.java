/*
 * Fragment base whose onDestroyView calls clearViewCache, an empty hook that subclasses override.
 */
package app;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
    public void clearViewCache() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
