package garmevex.frmdist.bstsnd;

import android.app.Application;

/**
 * The Application base of the app.
 */
public class BaseApp extends Application {
}
