/*
 * Callback contract that receives a Fragment through its single method.
 */
package garmevex.frmdist.bstsnd;

import androidx.fragment.app.Fragment;

public interface FragmentListener {
    
    void onFragment( Fragment fragment );
}
