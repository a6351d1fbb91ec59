/*
 * ViewModel subclass with no state and an empty constructor.
 */
package app;

import androidx.lifecycle.ViewModel;

public class AppViewModel extends ViewModel {
    public AppViewModel() {
    }
}
