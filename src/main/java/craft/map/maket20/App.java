/*
 * Application subclass that only forwards onCreate to the framework, adding no app-wide setup of
 * its own.
 */
package craft.map.maket20;

import android.app.Application;

public class App extends Application{

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
