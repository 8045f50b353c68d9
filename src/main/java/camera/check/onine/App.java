package camera.check.onine;

import android.app.Application;
import android.content.Context;

/**
 * Application. Keeps the application context for code that has none of its own.
 */
public class App extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
