/*
 * Holds a mode constant that is set to zero when the class initializes.
 */
package garmevex.frmdist.bstsnd;

public final class Constants2 {
    public static final int DEFAULT_MODE;
    
    static {
        DEFAULT_MODE = 0;
        Constants2.class.getClassLoader();
    }
}
