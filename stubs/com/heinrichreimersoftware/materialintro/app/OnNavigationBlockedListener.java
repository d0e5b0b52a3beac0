// Stand-in for material-intro's OnNavigationBlockedListener (not served): told when a slide keeps
// the user from moving on.
package com.heinrichreimersoftware.materialintro.app;

public interface OnNavigationBlockedListener {
    int DIRECTION_FORWARD = 1;
    int DIRECTION_BACKWARD = -1;

    void onNavigationBlocked(int position, int direction);
}
