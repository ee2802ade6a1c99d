/*
 * Exposes one shared LogHelper instance as an interface constant.
 */
package garmevex.frmdist.bstsnd;

public interface Constants {
    public static final LogHelper HELPER = new LogHelper();
}
