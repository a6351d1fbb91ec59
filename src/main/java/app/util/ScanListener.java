/*
 * Callback that receives the list of apps when a scan has finished.
 */
package app.util;

import app.model.App;

import java.util.ArrayList;

public interface ScanListener {
    void onScanComplete(ArrayList<App> apps);
}
