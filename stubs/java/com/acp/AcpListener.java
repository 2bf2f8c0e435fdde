// Stand-in for Acp (com.acp, mylhyl), not served by any registry: only the members this app calls.
package com.acp;

import java.util.List;

/**
 * Outcome of Acp.request.
 */
public interface AcpListener {

    /** Every requested permission is granted. */
    void onGranted();

    /** These requested permissions are not granted. */
    void onDenied(List<String> permissions);
}
