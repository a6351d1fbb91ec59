/*
 * Shows every value an observed LiveData delivers as a short toast; String.valueOf turns a null
 * value into the text "null".
 */
package app.booster.core.observer;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.Observer;

/**
 * Shows each posted message as a short toast.
 */
public final class ToastObserver<T> implements Observer<T> {

    private final Context context;

    public ToastObserver(Context context) {
        this.context = context;
    }

    @Override
    public void onChanged(T message) {
        Toast.makeText(context, String.valueOf(message), Toast.LENGTH_SHORT).show();
    }
}
